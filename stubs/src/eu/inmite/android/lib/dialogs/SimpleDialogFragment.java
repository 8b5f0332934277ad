/*
 * Stand-in for the android-styled-dialogs library (not served by any registry): the plain
 * dialog, whose build leaves the builder as it is; subclasses override build to fill it.
 */
package eu.inmite.android.lib.dialogs;

public class SimpleDialogFragment extends BaseDialogFragment {

    @Override
    public BaseDialogFragment.Builder build(BaseDialogFragment.Builder builder) {
        return builder;
    }
}
