/*
 * Callback contract: implementers receive the clicked item's program id.
 */
package com.cyvevo.android.listeners

interface ProgramPageItemClick {
    fun onRecyclerItemClick(programId: Int)
}
