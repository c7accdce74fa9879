/*
 * Base fragment whose subclasses supply the tag used for transactions and back stack names.
 */
package com.cylaria.clientapp.presentation.ui.base;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    public abstract String getFragmentTag();


}
