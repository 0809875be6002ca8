/*
 * Main screen: three tabs (home, categories, downloads) in a ViewPager, wrapped in a sliding
 * drawer menu. onCreate runs in a fixed order: consent requests through the app's ad manager and
 * the consent platform, then wrapping the layout in the drawer, then the tabs, drawer buttons,
 * night-mode switch and ads. Tab and drawer selections go through openActivityWithAd, which bumps
 * AdHelper's shared click counter before asking for an interstitial. Back shows an exit popup, and
 * only dismissAndExit reaches the real back behaviour.
 */
package com.torsano.catrescue;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Application;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.tabs.TabLayout;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder;
import com.yarolegovich.slidingrootnav.SlidingRootNavLayout;
import com.yarolegovich.slidingrootnav.callback.DragListener;
import com.yarolegovich.slidingrootnav.callback.DragStateListener;
import com.yarolegovich.slidingrootnav.transform.CompositeTransformation;
import com.yarolegovich.slidingrootnav.transform.ElevationTransformation;
import com.yarolegovich.slidingrootnav.transform.RootTransformation;
import com.yarolegovich.slidingrootnav.transform.ScaleTransformation;
import com.yarolegovich.slidingrootnav.util.HiddenMenuClickConsumer;

import java.util.ArrayList;
import java.util.Arrays;

import animation.AnimatorHelper;
import fragments.CategoriesFragment;
import fragments.DownloadFragment;
import fragments.HomeFragment;
import helpers.AdHelper;
import helpers.PrefsHolder;
import listeners.ConsentFormLoadFailureListener;
import listeners.ConsentFormOpener;
import listeners.DrawerClickListener;
import listeners.ModeChangeListener;
import listeners.DismissDialogClickListener;
import listeners.YesClickListener;

public class MainActivity extends AppCompatActivity {

    /**
     * Drawer menu buttons; home, category and download swap between pressed and unpressed images
     * to mark the current page.
     */
    public ImageView homeIcon, categoryIcon, downloadIcon, darkIcon, shareIcon, rateIcon, moreIcon, privacyIcon;
    public ImageView dTopImage, dBtmImage;

    public SlidingRootNavLayout drawerLayout;
    public TabLayout tabLayout;
    public ViewPager pager;

    public SwitchCompat modeSwitch;

    // icons
    public final int tabPressIcons[] = {R.drawable.home_press, R.drawable.categories_press, R.drawable.download_press};
    /**
     * Both icon arrays are indexed by tab position and hold three entries, matching the three
     * pager pages; a fourth page without a fourth icon would throw on lookup.
     */
    public final int tabUnpressIcons[] = {R.drawable.home_unpress, R.drawable.categories_unpress, R.drawable.download_unpress};

    public final static int NO_FLAGS=0;

    /**
     * Set in onCreate and read later by the consent success callback to check whether a form is
     * available.
     */
    public ConsentInformation consentInfo;
    public ConsentForm consentForm;

    // closes the exit popup and leaves the activity
    public static void dismissAndExit(MainActivity activity, Dialog dialog) {
        // Dismisses before leaving so the dialog is not left attached to a closing window.
        dialog.dismiss();
        // Must not call onBackPressed, which is overridden to show this popup again;
        // callSuperBackPressed reaches the inherited behaviour.
        activity.callSuperBackPressed();
    }

    @Override
    public final void onBackPressed() {
        // Each back press builds and shows a new exit dialog instead of leaving at once.
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.exit_popup_lay);
        // A transparent window background lets only the popup layout's own shape show around the
        // alert.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LinearLayout alertLay = (LinearLayout) dialog.findViewById(R.id.alertLay);
        TextView noBtn = (TextView) dialog.findViewById(R.id.noBtn);
        TextView yesBtn = (TextView) dialog.findViewById(R.id.yesBtn);
        // "No" only closes the dialog; "Yes" gets both the activity and the dialog so it can close
        // it and leave.
        noBtn.setOnClickListener(new DismissDialogClickListener(dialog));
        yesBtn.setOnClickListener(new YesClickListener(this, dialog));
        dialog.show();
        // The scale-in animation runs on the alert layout after show, once its views are attached.
        AnimatorSet animator = AnimatorHelper.createPopupAnimator(alertLay);
        animator.setDuration(400);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // getting status for consent
        Application application = getApplication();
        // If the application object is not MyApp, setup stops here, leaving only the bare layout
        // with no drawer, tabs or ads.
        if (!(application instanceof MyApp)) {
            return;
        }
        MyApp myApp = (MyApp) application;

        // registering listener
        myApp.adManager.showAd(MainActivity.this, new ConsentDismissListener());

        // Request Updates to Consent
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
        // Stored in a field because the anonymous success listener below reads it after the update
        // finishes.
        consentInfo = UserMessagingPlatform.getConsentInformation(this);

        // Consent Request
        consentInfo.requestConsentInfoUpdate(this, params, new ConsentSuccessListener(), new ConsentFailureListener());

        // Check status of consent
        consentInfo.requestConsentInfoUpdate(this,
                params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public final void onConsentInfoUpdateSuccess() {
                        // A form is loaded only when the platform reports one is available;
                        // ConsentFormOpener receives the loaded form.
                        if (consentInfo.isConsentFormAvailable()) {
                            UserMessagingPlatform.loadConsentForm(MainActivity.this,
                                    new ConsentFormOpener(MainActivity.this), new ConsentFormLoadFailureListener());
                        }
                    }
                },
                new ConsentCheckFailureListener());

        // Drawer Code: wraps the current content view into the sliding navigation root
        SlidingRootNavBuilder navBuilder = new SlidingRootNavBuilder(this);
        // With isMenuOpened false, the opening step near the end of the wrap is skipped.
        navBuilder.isMenuOpened = false;
        // Taps on the content do not go through while the menu is open.
        navBuilder.isContentClickableWhenMenuOpened = false;
        // Passed on to the check below that decides whether to open the menu at start.
        navBuilder.savedState = savedInstanceState;
        navBuilder.menuLayoutRes = R.layout.menu_left_drawer;
        if (navBuilder.contentView == null) {
            // Defaults to the window's content frame, whose single child is the layout set by
            // setContentView above, so that call must come first.
            navBuilder.contentView = findViewById(android.R.id.content);
        }
        // Exactly one child is required because that child becomes the root the drawer slides; any
        // other count throws.
        if (navBuilder.contentView.getChildCount() != 1) {
            throw new IllegalStateException(getString(R.string.srn_ex_bad_content_view));
        }
        ViewGroup contentView = navBuilder.contentView;
        // The existing layout is kept, detached, and re-added inside the drawer root below.
        View oldRoot = contentView.getChildAt(0);
        contentView.removeAllViews();
        // The fixed id srn_root_layout marks the new root that wraps both menu and content.
        SlidingRootNavLayout navRoot = new SlidingRootNavLayout(this);
        navRoot.setId(R.id.srn_root_layout);
        ArrayList<RootTransformation> transformations = navBuilder.transformations;
        // With no transformations supplied, the content scales and gains an elevation of 8 dp in
        // pixels; at density 2.0 that is round(16.0) = 16, at 2.625 it is 21.
        navRoot.setRootTransformation(transformations.isEmpty()
                ? new CompositeTransformation(Arrays.asList(new ScaleTransformation(),
                new ElevationTransformation(Math.round(getResources().getDisplayMetrics().density * 8)))) : new CompositeTransformation(transformations));
        navRoot.setMaxDragDistance(navBuilder.dragDistance);
        navRoot.setGravity(navBuilder.gravity);
        // Tells the drawer which child is the content it moves and transforms.
        navRoot.setRootView(oldRoot);
        navRoot.setContentClickableWhenMenuOpened(navBuilder.isContentClickableWhenMenuOpened);
        for (DragListener dragListener : navBuilder.dragListeners) {
            navRoot.addDragListener(dragListener);
        }
        for (DragStateListener stateListener : navBuilder.dragStateListeners) {
            navRoot.addDragStateListener(stateListener);
        }
        // The menu view is inflated from menuLayoutRes only when none was supplied. A menuLayoutRes
        // of 0 throws, but it is set just above.
        if (navBuilder.menuView == null) {
            if (navBuilder.menuLayoutRes == 0) {
                throw new IllegalStateException(getString(R.string.srn_ex_no_menu_view));
            }
            navBuilder.menuView = LayoutInflater.from(this).inflate(navBuilder.menuLayoutRes, navRoot, false);
        }
        View menuView = navBuilder.menuView;
        HiddenMenuClickConsumer clickConsumer = new HiddenMenuClickConsumer(this);
        clickConsumer.setMenuHost(navRoot);
        // Order matters: children added later draw on top, so the menu sits at the bottom, the
        // click consumer above it and the old content on top.
        navRoot.addView(menuView);
        navRoot.addView(clickConsumer);
        navRoot.addView(oldRoot);
        // The drawer root now stands where the original layout was, so findViewById below still
        // finds views from both the content and the menu.
        contentView.addView(navRoot);
        // isMenuOpened was set false above, so this branch never runs here.
        if (navBuilder.savedState == null && navBuilder.isMenuOpened) {
            navRoot.openMenu(false);
        }
        // Unlocked so the user can drag the menu open as well as use the drawer button.
        navRoot.setMenuLocked(false);
        // Kept so the drawer buttons can close the menu after a choice.
        drawerLayout = navRoot;

        final ImageView drawerIV = (ImageView) findViewById(R.id.drawerIV);
        drawerIV.setOnClickListener(new DrawerClickListener(this));

        dTopImage = (ImageView) findViewById(R.id.dTop);
        // The drawer header and footer images are loaded through Glide rather than set directly.
        Glide.with(this).load(R.drawable.dtop).into(dTopImage);

        dBtmImage = (ImageView) findViewById(R.id.dBtm);
        Glide.with(this).load(R.drawable.dbtm).into(dBtmImage);


        // Tab Code initiate id
        pager = (ViewPager) findViewById(R.id.pagerdiet);
        // The fragment and title lists must be filled in the same order, because page position
        // indexes both.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());

        // ---- home fragment
        tabPagerAdapter.mFragmentList.add(new HomeFragment());
        tabPagerAdapter.mTitleList.add("Home");

        // ----categories fragment
        tabPagerAdapter.mFragmentList.add(new CategoriesFragment());
        tabPagerAdapter.mTitleList.add("Categories");

        // ---- download fragment
        tabPagerAdapter.mFragmentList.add(new DownloadFragment());
        tabPagerAdapter.mTitleList.add("Download");

        // Set after all three fragments are added, so the pager sees a count of 3.
        pager.setAdapter(tabPagerAdapter);

        tabLayout = (TabLayout) findViewById(R.id.tab_layoutdiet);
        // Creates one tab per pager page and keeps tab and page selection in step.
        tabLayout.setupWithViewPager(pager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // Every tab starts with its unpressed icon.
            tabLayout.getTabAt(i).setCustomView(createTabView(i));
        }

        // Tab 0 is the page shown at start, so its view is rebuilt with the pressed icon.
        final TabLayout.Tab t = tabLayout.getTabAt(0);
        View vi = LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        ImageView imageView = (ImageView) vi.findViewById(R.id.tab);
        imageView.setImageResource(tabPressIcons[0]);
        // Clearing first lets the tab take the new view cleanly instead of updating the old one.
        t.setCustomView(null);
        t.setCustomView(vi);
        TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public final void onTabSelected(TabLayout.Tab tab) {
                // Keeps the pager in step when a tab is tapped.
                pager.setCurrentItem(tab.getPosition());
                final TabLayout.Tab t = tabLayout.getTabAt(tab.getPosition());
                t.setCustomView(null);
                View vi = LayoutInflater.from(MainActivity.this).inflate(R.layout.custom_tab, null);
                ImageView imageView = (ImageView) vi.findViewById(R.id.tab);
                // A new view with the pressed icon replaces the current one for the chosen
                // position.
                imageView.setImageResource(tabPressIcons[tab.getPosition()]);
                AnimatorSet animator = new AnimatorSet();
                // Ten keyframes over 1000 ms, about 111 ms apart: a dip to 0.9, a hold at 1.1
                // while the rotation swings between -3 and 3 degrees, then back to scale 1 and
                // angle 0.
                animator.playTogether(
                        ObjectAnimator.ofFloat(imageView, "scaleX", 1, 0.9f, 0.9f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1),
                        ObjectAnimator.ofFloat(imageView, "scaleY", 1, 0.9f, 0.9f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1),
                        ObjectAnimator.ofFloat(imageView, "rotation", 0f, -3f, -3f, 3, -3, 3, -3, 3, -3, 0)
                );

                animator.setDuration(1000);

                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                animator.start();
                t.setCustomView(vi);
                int pos = tab.getPosition();
                // Position 2 is the download page; selecting it reloads the saved list each time.
                if (pos == 2) {
                    // The tag is the one FragmentPagerAdapter gives a page, "android:switcher:"
                    // plus pager id and position; the refresh relies on the pager having already
                    // added that page.
                    DownloadFragment downloadFragment = (DownloadFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + tab.getPosition());
                    downloadFragment.new LoadTask().execute();
                }

                // Each tab selection counts as a click for the interstitial counter; a null intent
                // means there is no screen to open afterwards.
                openActivityWithAd(null);
            }

            @Override
            public final void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public final void onTabUnselected(TabLayout.Tab tab) {
                final TabLayout.Tab t = tabLayout.getTabAt(tab.getPosition());
                t.setCustomView(null);
                // A tab that loses selection goes back to its unpressed icon.
                t.setCustomView(createTabView(tab.getPosition()));
            }
        };
        // The listener is added to the tab layout's list only when that list does not already
        // hold it.
        tabLayout.addOnTabSelectedListener(tabListener);


        // drawer values init
        homeIcon = (ImageView) findViewById(R.id.d_home);
        categoryIcon = (ImageView) findViewById(R.id.d_category);
        downloadIcon = (ImageView) findViewById(R.id.d_download);
        darkIcon = (ImageView) findViewById(R.id.d_dark);
        shareIcon = (ImageView) findViewById(R.id.d_share);
        rateIcon = (ImageView) findViewById(R.id.d_rate);
        privacyIcon = (ImageView) findViewById(R.id.d_privacy);
        moreIcon = (ImageView) findViewById(R.id.d_more);

        // Each button gets its own listener, which picks the action from the clicked view's id.
        homeIcon.setOnClickListener(new NavClickListener());
        categoryIcon.setOnClickListener(new NavClickListener());
        downloadIcon.setOnClickListener(new NavClickListener());
        darkIcon.setOnClickListener(new NavClickListener());
        shareIcon.setOnClickListener(new NavClickListener());
        rateIcon.setOnClickListener(new NavClickListener());
        privacyIcon.setOnClickListener(new NavClickListener());
        moreIcon.setOnClickListener(new NavClickListener());

        // mode switcher

        modeSwitch = (SwitchCompat) findViewById(R.id.modeSwitch);

        if(PrefsHolder.prefs==null){
            // Preferences are opened once and shared through PrefsHolder.
            PrefsHolder.prefs = getApplicationContext().getSharedPreferences("wall_data", Context.MODE_PRIVATE);
        }

        // Read below to set the switch to the saved night mode.
        SharedPreferences prefs = PrefsHolder.prefs;

        // night_mode defaults to MODE_NIGHT_NO, and only MODE_NIGHT_YES turns the switch on.
        int mode = prefs.getInt("night_mode", AppCompatDelegate.MODE_NIGHT_NO);
        // For example, a saved MODE_NIGHT_YES turns the switch on, while a missing key or any
        // other value leaves it off.
        if(mode==AppCompatDelegate.MODE_NIGHT_YES){
            modeSwitch.setChecked(true);
        }else{
            modeSwitch.setChecked(false);
        }

        // Attached after the switch state is set, so restoring the saved mode does not fire the
        // change listener.
        modeSwitch.setOnCheckedChangeListener(new ModeChangeListener(this));

        // adding the banner

        final LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        // Started last, after the visible UI is built.
        MobileAds.initialize(this, new AdInitListener());
        AdHelper.loadBanner(this, adContainer);
        AdHelper.loadInterstitial(this);
    }

    /**
     * Builds a fresh tab view with the unpressed icon for a position; the position must be 0 to 2,
     * the range of the icon array.
     */
    public final View createTabView(int position) {
        View vi = LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        ImageView imageView = (ImageView) vi.findViewById(R.id.tab);
        imageView.setImageResource(tabUnpressIcons[position]);
        return vi;
    }

    /**
     * Holds the pages in two parallel lists that the activity fills before setting the adapter.
     */
    public static final class TabPagerAdapter extends FragmentPagerAdapter {
        public final ArrayList<Fragment> mFragmentList = new ArrayList<>();
        public final ArrayList<String> mTitleList = new ArrayList<>();

        public TabPagerAdapter(FragmentManager manager) {
            super(manager);
        }
        @Override
        public Fragment getItem(int position) {
            // The list is kept by the adapter, and the pager asks for each fragment by position.
            return mFragmentList.get(position);
        }
        @Override
        public final int getCount() {
            // The page count comes from the fragment list alone, so the title list must be at
            // least as long.
            return mFragmentList.size();
        }
        @Override
        public final CharSequence getPageTitle(int position) {
            return mTitleList.get(position);
        }
    }

    /**
     * One listener for all drawer buttons; it dispatches on the clicked view's id.
     */
    public final class NavClickListener implements View.OnClickListener {

        @Override
        public final void onClick(View view) {
            // Stays null for the page buttons, which then only count a click; only the privacy
            // button fills it with a screen to open.
            Intent intent = null;
            switch (view.getId()) {
                case R.id.d_home:
                    // Resets all three icons first, so only the chosen page's icon ends up
                    // pressed.
                    updateDrawerIcons();
                    homeIcon.setImageResource(R.drawable.d_home_press);
                    pager.setCurrentItem(0);
                    drawerLayout.closeMenu();
                    // break, not return: page choices fall through to openActivityWithAd below and
                    // count as an ad click.
                    break;
                case R.id.d_category:
                    updateDrawerIcons();
                    categoryIcon.setImageResource(R.drawable.d_categories_press);
                    pager.setCurrentItem(1);
                    drawerLayout.closeMenu();
                    break;
                case R.id.d_download:
                    updateDrawerIcons();
                    downloadIcon.setImageResource(R.drawable.d_download_press);
                    pager.setCurrentItem(2);
                    drawerLayout.closeMenu();
                    break;
                case R.id.d_dark:
                    drawerLayout.closeMenu();
                    // Closes the menu only; night mode changes through the switch's own listener.
                    return;
                case R.id.d_share:
                    drawerLayout.closeMenu();
                    // Shares a plain-text store link built from this app's package name.
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    String shareBody =
                            "Download this awesome app\n https://play.google.com/store/apps/details?id=" +
                                    getPackageName() + " \n";
                    i.putExtra(Intent.EXTRA_TEXT, shareBody);
                    startActivity(i);
                    return;
                case R.id.d_rate:
                    drawerLayout.closeMenu();
                    // Tries the store app's market: scheme first; if no app handles it, the web
                    // store page is opened instead.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                    return;
                case R.id.d_privacy:
                    drawerLayout.closeMenu();
                    // The privacy screen is opened through openActivityWithAd rather than started
                    // here.
                    intent = new Intent(MainActivity.this,PrivacyActivity.class);
                    break;
                case R.id.d_more:
                    drawerLayout.closeMenu();
                    // Opens the developer's store page; like share and rate, this returns before
                    // the ad counter.
                    String moreApps = "https://play.google.com/store/apps/developer?id=SampleStudio&hl=en";
                    Intent moreAppsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(moreApps));
                    startActivity(moreAppsIntent);
                    return;
                default:
                    return;
            }

            // Reached only by the page buttons and privacy; every other case has already returned.
            openActivityWithAd(intent);
        }
    }

    /**
     * Puts all three page icons back to unpressed; the caller then marks the chosen one.
     */
    public final void updateDrawerIcons() {
        homeIcon.setImageResource(R.drawable.d_home);
        categoryIcon.setImageResource(R.drawable.d_categories);
        downloadIcon.setImageResource(R.drawable.d_download);
    }

    // counts the click and opens the activity through the interstitial ad helper
    public final void openActivityWithAd(Intent i) {
        AdHelper.clickCount++;
        AdHelper.showInterstitial(this, i);
    }

    // runs the default back behaviour, bypassing the exit popup
    private void callSuperBackPressed() {
        // Private and reached through the static dismissAndExit, so only the exit popup's
        // confirmation path skips the popup.
        super.onBackPressed();
    }
}
