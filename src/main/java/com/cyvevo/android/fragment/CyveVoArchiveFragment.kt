/*
 * Shows the archive list: onCreateView inflates the layout and sets up the RecyclerView. It then
 * either requests the archive page under the id getCyveVoArchivePage or, when offline, shows the
 * no-internet dialog. The reply reaches getResponseBody, which builds an ArchivePageAdapter only
 * for that id and an "ARŞİV" section, and passes this fragment as the click listener. A click adds
 * a program detail fragment on top, and onDestroy empties Glide's memory cache.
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
import com.cyvevo.android.adapter.ArchivePageAdapter
import com.cyvevo.android.base.BaseFragment
import com.cyvevo.android.helper.CyveVoUtilHelper
import com.cyvevo.android.listeners.ProgramPageItemClick
import com.cyvevo.android.model.ArchiveModel
import com.cyvevo.android.util.DialogUtil
import com.bumptech.glide.Glide
import com.common.library.util.UtilityCommon

class CyveVoArchiveFragment : BaseFragment(), ProgramPageItemClick {

    private lateinit var rootView: View
    private lateinit var recycler: RecyclerView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must run first: initViews and onDestroy both read the lateinit rootView.
        rootView =
            inflater.inflate(R.layout.aksamtvlib_fragment_sysarex_tv_program, container, false)

        initViews()
        initValues()

        // Offline, no request is sent and no adapter is set, so the list stays empty; nothing here
        // retries.
        if (UtilityCommon.isConnected(rootView.context)) {
            retrofitPostHelper.getArchivePage(getCyveVoArchivePage, "")
        } else {
            DialogUtil.showNoInternetConnectionDialog(activity, null)
        }

        return rootView
    }

    override fun initViews() {
        recycler = rootView.findViewById(R.id.recycler_program)
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.setHasFixedSize(true)
    }

    override fun initValues() {

    }

    /**
     * requestCode tells which request answered. Only the archive page request is handled; any other
     * id is ignored.
     */
    override fun getResponseBody(modelGeneral: Any?, requestCode: Int) {
        if (requestCode == getCyveVoArchivePage) {
            // A null reply stays null, but a non-null object of another type throws
            // ClassCastException.
            val model: ArchiveModel? = modelGeneral as ArchiveModel?
            if (model != null) {
                // The match is exact, so a section spelled with a plain I, or any other section
                // type, leaves the list as it was.
                if (model.sectionType != null && model.sectionType == "ARŞİV") {
                    if (model.itemList != null) {
                        recycler.adapter = ArchivePageAdapter(model.itemList, this)
                    }
                }
            }
        }
    }

    override fun onRecyclerItemClick(programId: Int) {

        // When the fragment is detached, activity is null and the safe calls skip the whole
        // transaction.
        val transaction: FragmentTransaction? =
            activity?.supportFragmentManager?.beginTransaction()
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
        Glide.get(rootView.context).clearMemory()
    }
}
