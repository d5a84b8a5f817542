/*
 * Hosts the main screen: a toolbar with menu and search icons, a navigation drawer holding
 * NavigationFragment, a no-connection panel with a retry button, and content fragments switched
 * through NavigationController. onCreate binds views, sets up the drawer, requests notification
 * permission and checks connectivity; only when connected does setCallApi create the MainViewModel
 * and observe the category list, network state and menu icon state. It also registers with
 * Firebase Messaging, forwards push extras to NewsDetailActivity or an author detail screen, and
 * shows pushes that arrive while it is running in a dialog. Each resume and each user-initiated
 * leave posts a foreground log.
 */
package com.sysarex.android.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;

import com.sysarex.android.R;
import com.sysarex.android.data.enums.MenuIconStateEnum;
import com.sysarex.android.helper.SettingsPreferencesHelper;
import com.sysarex.android.helper.ShowDialogHelper;
import com.sysarex.android.helper.view.FullDrawerLayout;
import com.sysarex.android.listener.DrawerItemClickListener;
import com.sysarex.android.model.LogRequest;
import com.sysarex.android.model.NetworkState;
import com.sysarex.android.util.ActivityUtils;
import com.sysarex.android.util.CommonNavigate;
import com.sysarex.android.util.ConnectionProgressDialogUtils;
import com.sysarex.android.util.UtilsApi;
import com.sysarex.android.view.common.NavigationController;
import com.sysarex.android.view.fragment.NavigationFragment;
import com.sysarex.android.viewmodel.mainViewModel.MainViewModel;
import com.sysarex.android.viewmodel.mainViewModel.MainViewModelFactory;
import com.cyvevo.android.fragment.LoadingDialogFragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import dagger.hilt.android.AndroidEntryPoint;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@AndroidEntryPoint
public class MainActivity extends Hilt_MainActivity implements DrawerItemClickListener {


    FullDrawerLayout drawer;
    Button bt_connection;
    View no_connection;
    MainViewModel mainViewModel;
    TextView tv_title_time_ezan;
    Toolbar toolbar;
    NavigationFragment navg;
    LinearLayout searchView;
    /**
     * Replaced with a fresh instance in several places, each built on the current support fragment
     * manager.
     */
    NavigationController navigationController;
    EditText searchEdit;
    ImageView search_icon;
    ImageView openMenu;
    ImageView iv_search;
    ImageView clickCyveVoPage;
    ConstraintLayout logosBg;
    ImageView clickSysarexPage;
    TextView tv_no_connection;
    SettingsPreferencesHelper settingsPreferencesHelper;

    /**
     * Assigned during onCreate, so getInstance returns null until the first MainActivity has
     * reached that point; it then keeps the most recently created instance.
     */
    private static MainActivity instance;

    public static MainActivity getInstance() {
        return instance;
    }

    /**
     * Package-private so ExternalBrowserActivity can read it; true from onStart until onDestroy,
     * and it stays true while the activity is stopped.
     */
    static boolean active = false;

    private ActionBarDrawerToggle toggle;

    private static final String TAG = MainActivity.class.getSimpleName();

    /**
     * Matched in onRequestPermissionsResult to tell this request apart from others.
     */
    private static final int REQUEST_NOTIFICATION_PERMISSION = 1001;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Keeps the display awake while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // init must run first because every later step, including setDrawerLayout and
        // setCheckConnection, uses the views it binds.
        init();
        setDrawerLayout();
        checkNotificationPermission();
        // Created here, but it is only read inside the logo click listeners that homePageClick
        // registers below.
        settingsPreferencesHelper = new SettingsPreferencesHelper();
        setCheckConnection();
        // setCheckConnection above may already call setCallApi, so the view model can exist before
        // instance is set.
        instance = this;

        // Starting at UNSELECTED makes the first searchCloseOrOpen call open the search bar.
        search_icon.setTag("UNSELECTED");
        setDrawerListener();
        homePageClick();


        // The token is fetched only to log it; a failed fetch is logged with its exception and
        // otherwise ignored.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            Log.w(TAG, "Fetching FCM registration token failed", task.getException());
                            return;
                        }

                        // Get new FCM registration token
                        String token = task.getResult();

                        Log.d("TEST-0210", token);
                    }
                });


        // Subscribes this device to a fixed topic; only success is observed and logged, and a
        // failed subscription goes unreported.
        FirebaseMessaging.getInstance().subscribeToTopic("sysarex-tum-app")
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid)
                    {
                        // Subscribe Successful.
                        Log.d("TOPIC: ", "Successfully Registered!");

                    }

                });

        // Haber bilgileri gelmişse NewsDetailActivity sayfasına yönlendiriyoruz
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String url = bundle.getString("newsUrl");
            String id = bundle.getString("newsId");
            String sType = bundle.getString("sectionType");

            // Both newsId and sectionType must be present; then the whole extras bundle is passed
            // on, so NewsDetailActivity sees the same keys as this intent.
            if (id != null && sType != null) {
                Intent intent = new Intent(MainActivity.this, NewsDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }

        navigationController = new NavigationController(getSupportFragmentManager());

        // Offline starts skip this call; they reach the home fragment later through the delayed
        // step in setCheckConnection once a retry finds a connection.
        if(ActivityUtils.checkInternetConnection()) {
            // Tek defa çalışsın. Dönüşlerde bir daha çalışmasın.
            if(savedInstanceState == null)
                navigationController.navigateToHomeFragment();
        }

        // Opens the author detail screen only when the intent carries an authorDetailColumnId
        // extra.
        startAuthorDetailFromIntent(getIntent());

        if (getIntent().getExtras() != null) {
            // Logs every extra key and value of the launch intent.
            for (String key : getIntent().getExtras().keySet()) {
                Object value = getIntent().getExtras().get(key);
                Log.d("MainActivity: ", "Key: " + key + " Value: " + value);
            }
        }
    }

    private void init() {
        tv_title_time_ezan = findViewById(R.id.tv_title_time);
        toolbar = findViewById(R.id.toolbar);
        openMenu = findViewById(R.id.iv_hamburger);
        drawer = findViewById(R.id.drawer_layout);
        bt_connection = findViewById(R.id.bt_connection);
        tv_no_connection = findViewById(R.id.tv_no_connection);
        no_connection = findViewById(R.id.no_connection);
        searchView = findViewById(R.id.lr_searchview);
        searchEdit = findViewById(R.id.search_text_edit);
        search_icon = findViewById(R.id.search_icon);
        iv_search = findViewById(R.id.iv_search);
        logosBg = findViewById(R.id.logos_bg);
        clickCyveVoPage = findViewById(R.id.cyvevo_logo);
        clickSysarexPage = findViewById(R.id.sysarex_logo);

    }



    /*
     * Uygulama açıkken gelen bir push'u yakalamak için kullanılır.
     * Gövdesi olan bildirimi dialog içinde gösterir.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Bundle extras = intent.getExtras();

        if (extras != null) {

            for (String key : extras.keySet()) {
                Object value = extras.get(key);
            }

            // Only pushes with a non-empty body produce a dialog; the title may be null, in which
            // case the dialog has no title.
            String title = extras.getString("title");
            String msg = extras.getString("body");

            if (msg != null && msg.length() > 0) {

                // Strips the body from the activity's stored intent; onNewIntent does not replace
                // that intent, so getIntent still returns the launch intent here.
                getIntent().removeExtra("body");
                showNotificationInADialog(title, msg);
            }
        }
    }


    /*
     *  Bildirimi Alert Dialog İçinde Ekrana Basar
     * */
    private void showNotificationInADialog(String title, String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The single OK button only dismisses the dialog; no navigation follows.
                dialog.cancel();

            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    private void startAuthorDetailFromIntent(Intent intent) {
        String authorDetailColumnId = intent.getStringExtra("authorDetailColumnId");

        if (authorDetailColumnId != null) {
            CommonNavigate.navigateToAuthorDetail(getSupportFragmentManager(), this, authorDetailColumnId);
        }
    }

    public void retryNewtworkConnection() {

        // Each click shows the connection progress dialog and repeats the whole connection check,
        // which closes that dialog again after 1500 ms.
        bt_connection.setOnClickListener(v -> {

            ConnectionProgressDialogUtils.setConnectionProgressDialog(getActivity());

            setCheckConnection();
        });
    }

    public void searchCloseOrOpen() {

        // The icon's tag holds the open or closed state: SELECTED closes the bar, switches to the
        // gray search icon and clears any typed text, while UNSELECTED opens it and shows the
        // close icon; any other tag leaves everything unchanged.
        if (search_icon.getTag().equals("SELECTED")) {

            iv_search.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_search_gray));
            ActivityUtils.kapa(searchView);
            search_icon.setTag("UNSELECTED");
            ActivityUtils.hideKeyboard(this);
            if (!searchEdit.getText().toString().equals("")) {
                searchEdit.getText().clear();
            }

        } else if (search_icon.getTag().equals("UNSELECTED")) {


            iv_search.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_close_gray));
            ActivityUtils.ac(searchView);
            search_icon.setTag("SELECTED");
            ActivityUtils.hideKeyboard(this);

        }
    }

    public void homePageClick() {

        clickSysarexPage.setOnClickListener(v -> {
            // Keeps the previous selection, marks item 0 as selected and refreshes the drawer
            // adapter so the highlight moves before the home fragment is shown.
            settingsPreferencesHelper.setMenuSelectedItemPrevious(settingsPreferencesHelper.getMenuSelectedItem());
            settingsPreferencesHelper.setMenuSelectedItem(0);
            navg.refreshAdapter();
            navigationController.navigateToHomeFragment();
        });

        clickCyveVoPage.setOnClickListener(v -> {
           onCyveVoClick();
        });

    }

    /**
     * Restyles the toolbar, then switches to the MainActivity of the com.cyvevo.android package.
     * finishAffinity closes every activity of this task, including this one and its loading
     * dialog.
     */
    public void onCyveVoClick(){
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.aksamtvlib_toolbar_homepage_cyvevo_bg));
        logosBg.setBackground(ContextCompat.getDrawable(this, R.drawable.aksamtvlib_roundend_logos_cyvevo_bg));

        clickSysarexPage.setBackground(null);
        clickCyveVoPage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_logo_cyvevo));
        clickCyveVoPage.setBackground(ContextCompat.getDrawable(this, R.drawable.aksamtvlib_rounded_selected_logo));

        // The loading dialog and the new toolbar colours are visible only during the transition,
        // since finishAffinity below closes this activity.
        LoadingDialogFragment newFragment = new LoadingDialogFragment();
        newFragment.show(getSupportFragmentManager(), "no tag");

        Intent intent = new Intent(this, com.cyvevo.android.activity.MainActivity.class);
        startActivity(intent);
        // Must follow startActivity directly so the slide animation applies to this transition.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        finishAffinity();
    }

    @Override
    protected void onStart() {
        super.onStart();
        active = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Offline starts create no view model until the retry finds a connection.
        if (mainViewModel != null)
            mainViewModel.updateMenuIconState(MenuIconStateEnum.MENU);
        active = false;
    }


    public void setCallApi() {
        // ViewModelProvider returns the same MainViewModel for this activity on every call, so a
        // later retry reuses the existing instance.
        mainViewModel = createViewModel();

        mainViewModel.getCategoryList().observe(this, list -> {
            // A null list is ignored, so the drawer keeps whatever categories it already shows.
            if (list == null) return;
            navg.setMenuDrawerCategoryList(list);
        });

        mainViewModel.getNetworkState().observe(this, networkState -> {
            // States are compared by their message strings; only an ERROR message shows the error
            // dialog, while LOADED and LOADING change nothing on screen.
            if (!networkState.getMsg().equals(NetworkState.LOADED.getMsg())) {

                if (networkState.getMsg().equals(NetworkState.ERROR.getMsg())) {
                    ShowDialogHelper.showErrorDialog(getActivity(), "Bir Servis Hatası Oluştu");
                } else if (networkState.getMsg().equals(NetworkState.LOADING.getMsg())) {

                }
            }
        });

        /*
         * MENU BUTTON
         * */

        mainViewModel.menuIconState.observe(this, menuIconStateEnum -> {
            // MENU makes the toolbar button open the drawer; BACK shows an arrow that calls
            // onBackPressed, which closes an open drawer before any normal back navigation.
            // onDestroy resets the state to MENU.
            switch (menuIconStateEnum) {
                case MENU:
                    openMenu.setOnClickListener(v -> drawer.openDrawer(GravityCompat.START));
                    openMenu.setImageDrawable(ContextCompat.getDrawable(MainActivity.this, R.drawable.ic_hamburger_gray));
                    break;
                case BACK:
                    openMenu.setImageDrawable(ContextCompat.getDrawable(MainActivity.this, R.drawable.back_arrow_white));
                    openMenu.setOnClickListener(v -> onBackPressed());
                    break;

            }
        });
    }

    /**
     * Takes the View parameter of a click handler; each call toggles the search bar and reinstalls
     * the editor listener below.
     */
    public void search(View v) {
        searchCloseOrOpen();

        /*
         * SEARCH SUBMIT
         * */
        searchEdit.setOnEditorActionListener((v1, actionId, event) -> {

            // Since && binds tighter than ||, this reads SEARCH or DONE or (key down and Enter);
            // for IME actions the event can be null, but the first two checks short-circuit before
            // it is read.
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    actionId == EditorInfo.IME_ACTION_DONE ||
                    event.getAction() == KeyEvent.ACTION_DOWN &&
                            event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {

                String searchText = searchEdit.getText().toString();

                if (!searchText.equals("")) {
                    //search dan çıkıyoruz
                    searchCloseOrOpen();
                    // A new controller is built so navigation uses the current fragment manager.
                    navigationController = new NavigationController(getSupportFragmentManager());
                    navigationController.navigateToSearchActivity(searchText, getActivity());

                } else {
                    Toast.makeText(MainActivity.this, "Aranacak metni giriniz.", Toast.LENGTH_SHORT).show();
                }

                // The action is consumed even when the text is empty, so only the toast appears
                // and the keyboard action goes no further.
                return true;
            }
            return false;
        });

    }

    @Override
    public void openDrawer() {
        drawer.openDrawer(GravityCompat.START);
    }


    @Override
    public void closeDrawer() {
        drawer.closeDrawer(GravityCompat.START);
    }

    public void setCheckConnection() {
        // When connected: load data, hide the offline panel and, if a retry dialog is showing,
        // dismiss it after 1500 ms and open the home fragment. When offline: show the panel and
        // arm the retry button. On first launch no dialog exists, so neither delayed step runs.
        if (ActivityUtils.checkInternetConnection()) {
            setCallApi();
            no_connection.setVisibility(View.GONE);

            if (ConnectionProgressDialogUtils.getDialog() != null) {
                // The no-argument Handler binds to the calling thread's looper, here the main
                // thread, so the delayed UI work runs there.
                new Handler().postDelayed(() -> {
                    ConnectionProgressDialogUtils.getDialogDismiss();
                    navigationController = new NavigationController(getSupportFragmentManager());
                    navigationController.navigateToHomeFragment();
                }, 1500);
            }

        } else {
            if (ConnectionProgressDialogUtils.getDialog() != null) {
                new Handler().postDelayed(() -> {
                    ConnectionProgressDialogUtils.getDialogDismiss();
                    // The retry button is made visible only after a failed retry's dialog closes;
                    // on a first offline launch its visibility is whatever the layout gives it.
                    bt_connection.setVisibility(View.VISIBLE);
                }, 1500);

            }
            no_connection.setVisibility(View.VISIBLE);
            retryNewtworkConnection();
        }
    }


    public void setDrawerListener() {
        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {


            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                // Both branches do the same thing, so the status bar turns black as soon as the
                // drawer starts moving in either direction.
                if (drawer.isDrawerOpen(GravityCompat.START)) {

                    // The status bar colour helpers are called only on Lollipop and newer.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        setStatusBarColor(R.color.colorBlack);
                        setStatusBarTextColor();
                    }
                } else {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        setStatusBarColor(R.color.colorBlack);
                        setStatusBarTextColor();
                    }

                }
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    setStatusBarColor(R.color.colorBlack);
                    setStatusBarTextColor();
                }
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Closing the drawer is the only place that restores the white status bar.
                    setStatusBarColor(R.color.colorWhite);
                    setStatusBarTextColor();
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

    }


    private MainViewModel createViewModel() {
        // The factory builds MainViewModel; the provider ties its lifetime to this activity, so it
        // survives configuration changes.
        return new ViewModelProvider(this, new MainViewModelFactory()).get(MainViewModel.class);
    }

    @Override
    public void onBackPressed() {
        // An open drawer absorbs the first back press; only the next one reaches the default
        // behaviour.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }

    }

    private void setDrawerLayout() {
        // setDrawerLayout runs before setDrawerListener in onCreate, and that later method uses
        // addDrawerListener, so the toggle and the status bar listener both stay registered.
        toggle = new ActionBarDrawerToggle(this, drawer, R.string.Open, R.string.Close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        // The cast expects the fragment with id fragment in activity_main to be a
        // NavigationFragment; navg is then used by setCallApi and the logo click listener.
        navg = (NavigationFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        navg.setUpNavigationDrawer(drawer, toggle);

    }

    /**
     * Sends log data to the server.
     *
     * This method constructs a log request with device information and activity status,
     * then sends it asynchronously to the logging API.
     * Success and failure cases are handled with respective log messages.
     *
     * @param isForeground Indicates whether the activity is in the foreground or not.
     */
    public void sendLog(boolean isForeground) {
        // ANDROID_ID is a per-device identifier read from secure settings; it is sent with the
        // foreground flag and two fixed string fields.
        String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        LogRequest logRequest = new LogRequest("1", android_id, "1", isForeground);

        Call<Void> call = UtilsApi.getAPILog().addLog(logRequest);
        // enqueue runs the request in the background and calls back later; both outcomes are only
        // logged, with no retry.
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    Log.d("sendLog", "Log sent successfully");
                } else {
                    Log.e("sendLog", "Failed to send log: " + response.code());
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Log.e("sendLog", "Error sending log", t);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        sendLog(true); // Activity is in foreground
    }

    /**
     * Runs when the user chooses to leave, for example by pressing Home, so not every trip to the
     * background posts a false log.
     */
    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        sendLog(false); // Activity is user leaving the foreground
    }

    /**
     * Checks if notification permission is granted and requests it if necessary.
     */
    private void checkNotificationPermission() {
        // Notifications need a runtime permission only from Android 13 on, so older versions skip
        // the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.POST_NOTIFICATIONS},
                        REQUEST_NOTIFICATION_PERMISSION);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_NOTIFICATION_PERMISSION) {
            // An empty result array, as when the request is interrupted, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Bildirim izni verildi", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Bildirim izni reddedildi", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
