/*
 * Empty view model, bound into the layout as its viewModel variable.
 */
package com.sysarex.android.ui.fullscreenplayer

import androidx.lifecycle.ViewModel

class FullScreenPlayerViewModel : ViewModel() {

}
