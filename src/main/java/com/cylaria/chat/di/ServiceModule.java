/*
 * Declares no bindings, so ServiceComponent takes its dependencies from its parent graph or from
 * injectable constructors.
 */
package com.cylaria.chat.di;

@dagger.Module
public class ServiceModule {

}
