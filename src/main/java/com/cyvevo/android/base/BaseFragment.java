/*
 * Gives each fragment that extends it a Retrofit request helper that reports back to the fragment
 * itself, a shared progress dialog, and a set of request codes, plus two RecyclerView decorations
 * for spacing items. A subclass starts a request through retrofitPostHelper with one of the codes
 * and receives the parsed body in getResponseBody with that same code, so one callback can tell
 * the calls apart. The helper and the dialog are created in onCreate, so showDialog, dismissDialog
 * and any request must come after it.
 */
package com.cyvevo.android.base;

import android.app.ProgressDialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvevo.android.connection.RetrofitPostHelper;
import com.cyvevo.android.helper.ShowDialogHelper;
import com.cyvevo.android.listeners.InitItemsInterface;
import com.cyvevo.android.listeners.ResponsesBody;

public abstract class BaseFragment extends Fragment implements InitItemsInterface, ResponsesBody {

    /**
     * Request codes that a subclass passes to the helper and then matches in getResponseBody; the
     * values 10 to 20 are all distinct, so each response can be told apart.
     */
    public static short getCyveVoProgramMoreDetail = 10;
    public static short getCyveVoCategoryListDrawerMenu = 11;
    public static short getCyveVoProgramDetail = 12;
    public static short getCyveVoCategoryDetail = 13;
    public static short getCyveVoVideoDetail = 14;
    public static short getCyveVoHomeMainPage = 15;
    public static short getCyveVoLivePage = 16;
    public static short getCyveVoSearch = 17;
    public static short getCyveVoVideoDetailMore = 18;
    public static int getCyveVoProgramPage = 19;
    public static int getCyveVoArchivePage = 20;
    public RetrofitPostHelper retrofitPostHelper;
    private ProgressDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment itself is the ResponsesBody listener, so every successful body comes back
        // to this instance's getResponseBody.
        retrofitPostHelper = new RetrofitPostHelper(getActivity(), this, "https://webservice.mediahost.example");
        dialog = ShowDialogHelper.dialog(getActivity());
    }

    /**
     * Uses the dialog built in onCreate, so it is only ready once onCreate has run.
     */
    public void showDialog() {
        ShowDialogHelper.dialogShow(getActivity(), dialog);
    }

    public void dismissDialog() {
        ShowDialogHelper.dialogDismiss(getActivity(), dialog);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recreated on each resume, so callbacks and error dialogs use the activity the fragment
        // is attached to at that moment; requests started by the previous helper still report to
        // this same fragment.
        retrofitPostHelper = new RetrofitPostHelper(getActivity(), this, "https://webservice.mediahost.example");
    }

    /**
     * Uygulamamızda list viewlerde kenarlarda boşluk oluşturması için bu metodu kullanıyoruz.
     */
    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Every item gets space above and below, so two stacked items end up 2 * space apart.
            // Even positions get a double left margin and odd positions a double right margin,
            // e.g. space 8 gives position 0 left 16, right 0 and position 1 left 0, right 16.
            outRect.bottom = space;
            outRect.top = space;
            if (parent.getChildLayoutPosition(view) % 2 == 0) {
                outRect.right = 0;
                outRect.left = space * 2;
            } else {
                outRect.right = space * 2;
                outRect.left = 0;
            }
        }
    }

    /**
     * Uygulamamızda Grid viewlerde itemlerin arasinde boşluk oluşturması için bu metodu kullanıyoruz.
     */

    public static class SpacesItemDecorationGridHorizontal extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecorationGridHorizontal(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = space;
            outRect.top = space;
            if (parent.getChildLayoutPosition(view) % 2 == 0) {

                // Only position 0 gets a full left margin; every other item, even or odd, gets
                // half on each side. The halves use integer division, so space 5 gives position 0
                // left 5, right 2 and later items left 2, right 2.
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.right = space / 2;
                    outRect.left = space;
                } else {
                    outRect.right = space / 2;
                    outRect.left = space / 2;
                }
            } else {
                outRect.right = space / 2;
                outRect.left = space / 2;
            }
        }
    }
}
