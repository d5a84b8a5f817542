/*
 * Attaches a grid or linear layout manager to a RecyclerView, vertical or horizontal, never
 * reversed. Each call builds the manager with App.getContext() rather than the RecyclerView's own
 * context and replaces whatever manager was set before.
 */
package com.sysarex.android.util;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysarex.android.App;

public class LayoutManagerUtils {

	public static void setRecyclerGridLayoutManager(RecyclerView recyclerView, int spanCount){
		// spanCount is the number of columns in this vertical grid; GridLayoutManager rejects
		// values below 1.
		recyclerView.setLayoutManager(new GridLayoutManager(App.getContext(),spanCount));
	}

	public static void setRecyclerGridHorizontalLayoutManager(RecyclerView recyclerView, int spanCount){
		// In a horizontal grid spanCount counts rows instead of columns.
		recyclerView.setLayoutManager(new GridLayoutManager(App.getContext(),spanCount,GridLayoutManager.HORIZONTAL,false));
	}


	public static void setRecyclerVerticalLayoutManager(RecyclerView recyclerView){
		recyclerView.setLayoutManager(new LinearLayoutManager(App.getContext(),RecyclerView.VERTICAL,false));
	}

	public static void setRecyclerHorizontalLayoutManager(RecyclerView recyclerView){
		recyclerView.setLayoutManager(new LinearLayoutManager(App.getContext(),RecyclerView.HORIZONTAL,false));
	}
}
