/*
 * A child component under ServiceScope that fills the injected members of an UploadService using
 * bindings from ServiceModule and its parent.
 */
package com.cylaria.chat.di;

import com.cylaria.chat.data.UploadService;

import dagger.Subcomponent;

@ServiceScope
@Subcomponent(modules = ServiceModule.class)
public interface ServiceComponent {

    void inject(UploadService uploadService);

}
