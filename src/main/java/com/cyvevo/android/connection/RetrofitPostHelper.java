/*
 * Sends the app's web service requests and routes each result either to a listener or to an error
 * dialog. The constructor fixes the listener, the activity and the base URL, and builds the
 * Retrofit client for ApiInterface. Each public request method creates one Call and hands it to
 * callRetrofit. That method checks connectivity and enqueues the call asynchronously. A non-null
 * body goes to the listener with the caller's request code; an offline device, a null body, a
 * failure or an exception shows an error dialog with the caller's message instead.
 */
package com.cyvevo.android.connection;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cyvevo.android.helper.ShowDialogHelper;
import com.cyvevo.android.listeners.ResponsesBody;
import com.cyvevo.android.model.ArchiveModel;
import com.cyvevo.android.model.CategoryDetailModel;
import com.cyvevo.android.model.CategoryModel;
import com.cyvevo.android.model.HomePageModel;
import com.cyvevo.android.model.LiveStreamModel;
import com.cyvevo.android.model.ProgramDetail;
import com.cyvevo.android.model.ProgramsPageModel;
import com.cyvevo.android.model.SearchModel;
import com.cyvevo.android.model.VideoDetailModel;
import com.cyvevo.android.model.YouTubeStreamModel;
import com.common.library.util.UtilityCommon;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitPostHelper {

    public static int pageNumber;
    /**
     * Receives every non-null response body together with the caller's request code.
     */
    ResponsesBody intfBodySend;
    String API_URL = "https://webservice.mediahost.example";
    private static final int OFFSET=30;
    private ApiInterface apiInterface;
    private ProgressDialog dialog;
    Activity activity;

    public RetrofitPostHelper( Activity _activity, ResponsesBody _intfBodySend, String URL) {
        intfBodySend = _intfBodySend;
        activity = _activity;
        // A null or empty URL keeps the default base URL in the field.
        if (URL != null && !URL.equals("")) {
            API_URL = URL;
        }
        // The Gson converter turns each JSON response into the model type declared on the matching
        // ApiInterface method. The base URL is first passed through UtilityCommon.serverUrl.
        Retrofit retrofit = new Retrofit.Builder().client(getClient(_activity)).baseUrl(UtilityCommon.serverUrl(API_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        apiInterface = retrofit.create(ApiInterface.class);

        dialog = ShowDialogHelper.dialog(getActivity());
    }

    /**
     * Read and write each time out after one minute; the connect timeout keeps the OkHttp default.
     */
    public static OkHttpClient getClient(Activity _activity) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.readTimeout(1, TimeUnit.MINUTES);
        httpClient.writeTimeout(1, TimeUnit.MINUTES);
        return httpClient.build();
    }

    /**
     * True only when an active network exists and reports both connected and available.
     * getActiveNetworkInfo returns null when there is no active network, which counts as offline.
     */
    public boolean isOnline() {

        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();

        return (netInfo != null && netInfo.isConnected() && netInfo.isAvailable());
    }

    private Activity getActivity() {
        return activity;
    }

    /**
     * Shared by all request methods. requestCode and errMSG are only carried through: requestCode
     * goes to the listener on success, and errMSG goes to the error dialog on any other outcome.
     */
    private <T> void callRetrofit(Call<T> call, final int requestCode, final String errMSG) {
        try {
            if (isOnline()) {
                call.enqueue(new Callback<T>() {
                    @Override
                    public void onResponse(Call<T> call, Response<T> response) {
                        // Retrofit leaves the body null for non-2xx responses, so HTTP errors also
                        // show the error dialog instead of reaching the listener.
                        if (response != null && response.body() != null) {
                            intfBodySend.getResponseBody(response.body(), requestCode);
                        } else {
                            ShowDialogHelper.showErrorDialog(activity, errMSG);
                        }
                    }

                    @Override
                    public void onFailure(Call<T> call, Throwable t) {
                        // Called for network errors and for failures while parsing the body.
                        ShowDialogHelper.showErrorDialog(activity, errMSG);
                    }
                });
            } else {

                // When offline, the request is never enqueued, and only the error dialog appears.
                ShowDialogHelper.showErrorDialog(activity, errMSG);
            }
        } catch (Exception e) {
            // Catches exceptions thrown before or during enqueue, such as an already executed
            // Call, and reports them the same way.
            ShowDialogHelper.showErrorDialog(activity, errMSG);
        }
    }

    /**
     * Drawer menu listesinin kategori listesine erişim metodu.
     */
    public void getDrawerMenuCategory(int REQUEST_CODE, String errMSg) {
        // kunye is always sent as true.
        Call<CategoryModel> call = apiInterface.getCategoryList(true);
        callRetrofit(call, REQUEST_CODE, errMSg);
    }

    /**
     * Program Detay listesine erişim metodu.
     */
    public void getProgramDetail(int byProgramId, int page_count, int itemCount, int REQUEST_CODE, String errMSg) {
        // page_count is sent as the start query parameter and itemCount as offset; the category,
        // video and search methods use the same mapping.
        Call<ProgramDetail> call = apiInterface.getProgramDetail(byProgramId, page_count, itemCount);
        callRetrofit(call, REQUEST_CODE, errMSg);
    }

    /**
     * ProgramPage listesine erişim metodu.
     */
    public void getProgramPage(int REQUEST_CODE, String errMSg) {
        Call<ProgramsPageModel> call = apiInterface.getProgramsPage();
        callRetrofit(call, REQUEST_CODE, errMSg);
    }


    public void getArchivePage(int REQUEST_CODE, String errMSg) {
        Call<ArchiveModel> call = apiInterface.getArchivePage();
        callRetrofit(call, REQUEST_CODE, errMSg);
    }

    /**
     * Kategori Program Detay listesine erişim metodu.
     */
    public void getCategoyDetail(int categoryId, int page_count, int itemCount, int REQUEST_CODE, String errMSg) {
        Call<CategoryDetailModel> call = apiInterface.getCategoryProgramDetail(categoryId, page_count, itemCount);
        callRetrofit(call, REQUEST_CODE, errMSg);
    }

    /**
     * Video Detay listesine erişim metodu.
     */
    public void getVideoDetail(int videoId, int page_count, int itemCount, int REQUEST_CODE, String errMSg) {
        Call<VideoDetailModel> call = apiInterface.getVideoDetail(videoId, page_count, itemCount);
        callRetrofit(call, REQUEST_CODE, errMSg);
    }


    /**
     * Mainpage listesine erişim metodu.
     */
    public void getHomePage(int programId, int start, int offset, int REQUEST_CODE, String errMSg) {
        // start and offset pass straight through to the query parameters of the same names.
        Call<HomePageModel> call = apiInterface.getHomePage(programId, start, offset);
        callRetrofit(call, REQUEST_CODE, errMSg);
    }


    /**
     * Arama metodu.
     **/
    public void getSearchList(String keyword, int page, int itemcount, int REQUEST_CODE, String errMSg) {
        Call<SearchModel> call = apiInterface.getSearch(keyword, page, itemcount);
        callRetrofit(call, REQUEST_CODE, errMSg);
    }

    public void getLiveStream(int REQUEST_CODE, String errMSg) {

        Call<LiveStreamModel> call = apiInterface.getLiveStream();
        callRetrofit(call, REQUEST_CODE, errMSg);
    }

    public void getYouTubeStream(int REQUEST_CODE, String errMSg) {

        Call<YouTubeStreamModel> call = apiInterface.getYouTubeStream();
        callRetrofit(call, REQUEST_CODE, errMSg);
    }
}
