/*
 * Shows the programs list the same way: when connected it requests the program page under
 * getCyveVoProgramPage, and otherwise it shows the no-internet dialog. getResponseBody installs a
 * ProgramsPageAdapter only for that id and a "PROGRAMLAR" section. This fragment handles item
 * clicks by adding a program detail fragment over main_framelayout and recording it on the back
 * stack. onDestroy empties Glide's shared memory cache.
 */
package com.cyvevo.android.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvevo.android.R
import com.cyvevo.android.activity.CyveVoDetailVideoActivity
import com.cyvevo.android.adapter.ProgramsPageAdapter
import com.cyvevo.android.base.BaseFragment
import com.cyvevo.android.helper.CyveVoUtilHelper
import com.cyvevo.android.listeners.ProgramPageItemClick
import com.cyvevo.android.model.ProgramsPageModel
import com.cyvevo.android.util.DialogUtil
import com.bumptech.glide.Glide
import com.common.library.util.UtilityCommon

class CyveVoProgramFragment : BaseFragment(), ProgramPageItemClick {

    private lateinit var rootView: View
    private lateinit var recycler: RecyclerView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView =
            inflater.inflate(R.layout.aksamtvlib_fragment_sysarex_tv_program, container, false)

        initViews()
        initValues()

        if (UtilityCommon.isConnected(rootView.context)) {
            retrofitPostHelper.getProgramPage(getCyveVoProgramPage, "")
        } else {
            DialogUtil.showNoInternetConnectionDialog(activity, null)
        }

        return rootView
    }

    override fun initViews() {
        recycler = rootView.findViewById(R.id.recycler_program)
        recycler.layoutManager = LinearLayoutManager(context)
        // A fixed size lets RecyclerView skip a full relayout when the adapter contents change.
        recycler.setHasFixedSize(true)
    }

    override fun initValues() {

    }

    override fun getResponseBody(modelGeneral: Any?, requestCode: Int) {
        if (requestCode == getCyveVoProgramPage) {
            // Nullable cast: null passes through, but a different type throws.
            val model: ProgramsPageModel? = modelGeneral as ProgramsPageModel?
            if (model != null) {
                if (model.sectionType != null && model.sectionType == "PROGRAMLAR") {
                    if (model.itemList != null) {
                        // Each matching reply replaces the adapter, so a second reply rebuilds the
                        // list rather than appending to it.
                        recycler.adapter = ProgramsPageAdapter(model.itemList, this)
                    }
                }
            }
        }
    }

    override fun onRecyclerItemClick(programId: Int) {
        val transaction: FragmentTransaction? =
            activity?.supportFragmentManager?.beginTransaction()
        // The detail fragment is added, not swapped in, so this list stays alive underneath it and
        // Back returns to it.
        transaction?.add(
            R.id.main_framelayout,
            CyveVoProgramDetailFragment.newInstance(
                programId,
                CyveVoUtilHelper.type_PROGRAM
            )
        )
        transaction?.addToBackStack(CyveVoDetailVideoActivity.DETAİL_TYPE_PROGRAM)
        transaction?.commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Needs rootView from onCreateView; Glide.get returns the app-wide instance, so this
        // clears images cached for every screen.
        Glide.get(rootView.context).clearMemory()
    }
}
