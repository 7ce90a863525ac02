/*
 * Binds the main screen layout. inflate turns the layout resource into views, and bind looks up
 * each required child by id and hands them to the private constructor. The result exposes every
 * view as a final field, with the root FrameLayout returned by getRoot. Lookups run in a fixed
 * order and stop at the first missing view, so bind either returns a complete binding or throws,
 * and no field is ever null.
 */
package com.veldevik.tgcom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.veldevik.tgcom.ui.common.drawerlayout.SafeDrawerLayout;
import com.veldevik.tgcom.utils.customView.GestureFrameLayout;

import it.obvara.tgcom.R;

/**
 * View binding of res/layout/activity_main.xml (the main screen), in the form the view binding
 * compiler generates.
 */
public final class ActivityMainBinding implements ViewBinding {

  /**
   * The layout's top view; it is not a public field and is reached only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final FrameLayout adContainer;
  @NonNull
  public final FrameLayout adContainerView;
  @NonNull
  public final FrameLayout adViewContainer;
  @NonNull
  public final GestureFrameLayout anchorContainer;
  @NonNull
  public final LinearLayout bottomContainer;
  @NonNull
  public final BottomNavigationView bottomNavigation;
  @NonNull
  public final FrameLayout bottomNavigationContainer;
  @NonNull
  public final LinearLayout contentContainer;
  @NonNull
  public final SafeDrawerLayout drawerLayout;
  @NonNull
  public final FrameLayout interstitialContainer;
  @NonNull
  public final View interstitialOverlay;
  @NonNull
  public final FragmentContainerView navHost;
  @NonNull
  public final NavigationView navigationView;
  @NonNull
  public final NavigationView navigationViewProfile;
  @NonNull
  public final ComposeView snackBarHost;
  @NonNull
  public final FrameLayout toolbarLayout;
  @NonNull
  public final View viewHideContent;
  /**
   * Private, so a binding comes only from bind, which has already checked every argument for null.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adContainer,
      @NonNull FrameLayout adContainerView,
      @NonNull FrameLayout adViewContainer,
      @NonNull GestureFrameLayout anchorContainer,
      @NonNull LinearLayout bottomContainer,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull FrameLayout bottomNavigationContainer,
      @NonNull LinearLayout contentContainer,
      @NonNull SafeDrawerLayout drawerLayout,
      @NonNull FrameLayout interstitialContainer,
      @NonNull View interstitialOverlay,
      @NonNull FragmentContainerView navHost,
      @NonNull NavigationView navigationView,
      @NonNull NavigationView navigationViewProfile,
      @NonNull ComposeView snackBarHost,
      @NonNull FrameLayout toolbarLayout,
      @NonNull View viewHideContent) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adContainerView = adContainerView;
    this.adViewContainer = adViewContainer;
    this.anchorContainer = anchorContainer;
    this.bottomContainer = bottomContainer;
    this.bottomNavigation = bottomNavigation;
    this.bottomNavigationContainer = bottomNavigationContainer;
    this.contentContainer = contentContainer;
    this.drawerLayout = drawerLayout;
    this.interstitialContainer = interstitialContainer;
    this.interstitialOverlay = interstitialOverlay;
    this.navHost = navHost;
    this.navigationView = navigationView;
    this.navigationViewProfile = navigationViewProfile;
    this.snackBarHost = snackBarHost;
    this.toolbarLayout = toolbarLayout;
    this.viewHideContent = viewHideContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root's layout_ attributes, and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit that parent. Attaching is
    // left to addView below, which runs only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding works the same whether the root was attached or not.
    return bind(root);
  }

  /**
   * A missing view throws NullPointerException naming its resource.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup. When a lookup comes back null and breaks out of
    // this labelled block, id still names the missing view for the message below.
    missingId: {
      id = R.id.ad_container;
      // findChildViewById searches the root's descendants but not the root itself. Its generic
      // result is cast to the declared type, so a view with this id but of another class fails
      // with ClassCastException rather than the missing-view error.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_container_view;
      FrameLayout adContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) {
        break missingId;
      }

      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.anchor_container;
      // The view found must be a GestureFrameLayout or a subclass of it, or the cast on assignment
      // fails.
      GestureFrameLayout anchorContainer = ViewBindings.findChildViewById(rootView, id);
      if (anchorContainer == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_container;
      FrameLayout bottomNavigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationContainer == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      SafeDrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.interstitial_container;
      FrameLayout interstitialContainer = ViewBindings.findChildViewById(rootView, id);
      if (interstitialContainer == null) {
        break missingId;
      }

      id = R.id.interstitial_overlay;
      // Typed as plain View, so any view class with this id is accepted.
      View interstitialOverlay = ViewBindings.findChildViewById(rootView, id);
      if (interstitialOverlay == null) {
        break missingId;
      }

      id = R.id.nav_host;
      FragmentContainerView navHost = ViewBindings.findChildViewById(rootView, id);
      if (navHost == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.navigation_view_profile;
      NavigationView navigationViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (navigationViewProfile == null) {
        break missingId;
      }

      id = R.id.snack_bar_host;
      // The lookup finds this ComposeView like any other view and sets no content on it.
      ComposeView snackBarHost = ViewBindings.findChildViewById(rootView, id);
      if (snackBarHost == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      FrameLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.view_hide_content;
      // The last required view; its lookup must succeed before the constructor runs.
      View viewHideContent = ViewBindings.findChildViewById(rootView, id);
      if (viewHideContent == null) {
        break missingId;
      }

      // The root itself is cast to FrameLayout, so a root of another class throws
      // ClassCastException even when every child is found.
      return new ActivityMainBinding((FrameLayout) rootView, adContainer, adContainerView, adViewContainer, anchorContainer, bottomContainer, bottomNavigation, bottomNavigationContainer, contentContainer, drawerLayout, interstitialContainer, interstitialOverlay, navHost, navigationView, navigationViewProfile, snackBarHost, toolbarLayout, viewHideContent);
    }
    // getResourceName gives the full package:type/entry name, e.g. it.obvara.tgcom:id/nav_host
    // when nav_host is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding; views after the missing one are not looked
    // up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
