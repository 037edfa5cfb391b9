/*
 * Hosts the app's drawer-based navigation shell. It inflates and checks the main layout, then
 * wires the toolbar, drawer and navigation controller together, and starts the startup flow of
 * MainViewModel. UI state reaches the activity from view-model flows that are collected while it
 * is started. User actions go back through listener objects that hold a reference to this
 * activity. Permission results for request codes 200 and 201 are routed in
 * onRequestPermissionsResult to the view model, the welcome popup or an audio picker, and
 * viewModel must be assigned in onCreate before any of these paths touch it.
 */
package com.briletix.sleepcenter.main

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import com.briletix.sleepcenter.App
import com.briletix.sleepcenter.R
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import databinding.ActivityMainBinding
import app.main.home.DestinationChangedListener
import app.main.home.MainEventCollector
import app.main.home.MainMenuEventLambda
import app.main.home.MainViewModel
import app.main.home.MainViewModelInitializer
import app.main.home.MusicLibraryResultListener
import app.main.home.NavDrawerListener
import app.main.home.NewsBadgeUpdater
import app.main.home.ViewState
import app.main.home.WelcomePopupUpdater
import kotlinx.coroutines.launch
import app.logging.Logger
import app.maintenance.StartDestination
import popup.RecordingDateSection
import locator.ServiceLocator
import app.media.AppUtils
import app.main.home.AppUpdateListener
import app.media.CollectFlowStep
import app.media.CollectStateStep
import androidx.viewbinding.ViewBindings

class MainActivity : AppCompatActivity() {


  companion object {

    const val DEFAULT_VALUE = 0

    @JvmStatic
    fun checkAndRequestPermissions(activity: MainActivity) {
      val permissionHelper = ServiceLocator.databaseHolder().sharedRepository
      val sdkVersion = ServiceLocator.databaseHolder().sdkVersion

      val hasRecordAudioPermission =
          permissionHelper.hasPermission(Manifest.permission.RECORD_AUDIO)
      var hasPostNotificationsPermission = true
      if (sdkVersion >= 33) {
        hasPostNotificationsPermission =
            permissionHelper.hasPermission(Manifest.permission.POST_NOTIFICATIONS)
      }

      Logger.log("Record audio permission: $hasRecordAudioPermission")
      Logger.log("Post notifications permission: $hasPostNotificationsPermission")

      if (hasRecordAudioPermission && hasPostNotificationsPermission) {
        activity.viewModel.initApplication()
      } else {
        // The list holds every permission for this SDK level, not only the missing ones. A
        // permission that is already granted returns false from
        // shouldShowRequestPermissionRationale, so it stays in the request.
        val permissions =
            mutableListOf<String>(Manifest.permission.RECORD_AUDIO).apply {
              if (sdkVersion >= 33) {
                add(Manifest.permission.POST_NOTIFICATIONS)
              }
            }

        // Only permissions for which no rationale has to be shown are requested again.
        val deniedPermissions = permissions.filter { permission ->
          !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
        }

        // When every permission needs a rationale, nothing is requested and startup continues
        // without them instead of blocking.
        if (deniedPermissions.isEmpty()) {
          activity.viewModel.initApplication()
        } else {
          // The outcome arrives in the 200 branch of onRequestPermissionsResult.
          ActivityCompat.requestPermissions(
              activity,
              deniedPermissions.toTypedArray(),
              200
          )
        }
      }
    }
  }

  lateinit var viewModel: MainViewModel


  lateinit var welcomePopup: RecordingDateSection


  lateinit var binding: ActivityMainBinding

  lateinit var appBarConfiguration: AppBarConfiguration

  lateinit var newsBadgeInMenu: TextView

  /** Drawer item picked last; NavDrawerListener navigates to it when the drawer closes. */
  @JvmField
  var pendingState: Int = R.id.nav_home

  var counter: Int = 0

  /**
   * Both launchers are registered in property initializers, which run during construction, because
   * registerForActivityResult must be called before the activity reaches STARTED. This one only
   * logs the result code of the intent sender it launched.
   */
  val settingsLauncher = registerForActivityResult(
      ActivityResultContracts.StartIntentSenderForResult(),
      { result -> Logger.log("In-app update flow finished with result code ${result.resultCode}") }
  )

  /**
   * Picked-audio results go to MusicLibraryResultListener. The launch itself happens in the 201
   * branch of onRequestPermissionsResult.
   */
  val mediaPickLauncher = registerForActivityResult(
      ActivityResultContracts.StartActivityForResult(),
      MusicLibraryResultListener(this)
  )

  override fun onCreate(savedInstanceState: Bundle?) {
    // When App.skipSavedState is set, the saved bundle is dropped, so fragments and view state are
    // created fresh. The flag is cleared at the end of onCreate, so only this one creation is
    // affected.
    if (App.skipSavedState) {
      super.onCreate(null)
    } else {
      super.onCreate(savedInstanceState)
    }

    val rootView = layoutInflater.inflate(2131427359, null, false)
    val drawerLayout = rootView as DrawerLayout
    // missingId is updated before each lookup, so a failed lookup leaves it at the ID of the view
    // that was not found. For example, a missing toolbar leaves missingId at the toolbar's ID, and
    // the exception names that resource.
    var missingId = R.id.nav_host
    // Every required child view of the layout has to be present.
    binding = run bind@{
      if (ViewBindings.findChildViewById<View>(rootView, R.id.nav_host) as FragmentContainerView? == null) return@bind null
      missingId = 2131231189
      if (ViewBindings.findChildViewById<View>(rootView, 2131231189) as ImageView? == null) return@bind null
      missingId = 2131231302
      val navigationView = ViewBindings.findChildViewById<View>(rootView, 2131231302) as NavigationView? ?: return@bind null
      missingId = 2131231569
      val toolbar = ViewBindings.findChildViewById<View>(rootView, 2131231569) as Toolbar? ?: return@bind null
      missingId = 2131231634
      val titleView = ViewBindings.findChildViewById<View>(rootView, 2131231634) as TextView? ?: return@bind null
      missingId = 2131231689
      if (ViewBindings.findChildViewById<View>(rootView, 2131231689) as TextView? == null) return@bind null
      // Only the drawer, navigation view, toolbar and title view are stored in the binding. The
      // other views are checked for presence but not kept.
      ActivityMainBinding(drawerLayout, drawerLayout, navigationView, toolbar, titleView)
    } ?: throw NullPointerException(
        "Missing required view with ID: ".plus(rootView.resources.getResourceName(missingId))
    )
    setContentView(drawerLayout)

    Logger.log("MainActivity onCreate (savedInstanceState: $savedInstanceState)")

    val mainViewModelFactory = AppUtils.createLazy(MainViewModelInitializer.viewModelCreator)

    // ViewModelProvider returns the existing MainViewModel after a configuration change, so the
    // factory only runs when no instance is held yet.
    viewModel =
        ViewModelProvider(this, mainViewModelFactory)[MainViewModel::class.java]

    // The toolbar has to be the support action bar before setupActionBarWithNavController below,
    // which drives its title and home icon.
    setSupportActionBar(binding.toolbar)

    supportActionBar?.setDisplayShowTitleEnabled(false)

    // These destinations show the drawer icon instead of an up arrow. The same set is passed to
    // DestinationChangedListener so both use one definition of top level.
    val topLevelDestinationIds = setOf(
        R.id.nav_home,
        R.id.nav_news,
        R.id.nav_global_bulletin_board,
        R.id.nav_settings,
        R.id.nav_about,
        R.id.nav_help_and_feedback,
        R.id.nav_install_state,
        R.id.nav_view_logs,
        R.id.nav_share_logs
    )

    val navHostFragment =
        supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment

    val navController = navHostFragment.navController

    appBarConfiguration = AppBarConfiguration(
        topLevelDestinationIds,
        binding.drawer
    )

    // The listener gets a LinkedHashSet copy of the same IDs, so it and AppBarConfiguration agree
    // on which screens are top level.
    navController.addOnDestinationChangedListener(
        DestinationChangedListener(
            this,
            LinkedHashSet(topLevelDestinationIds)
        )
    )

    setupActionBarWithNavController(navController, appBarConfiguration)

    // Popping up to the graph itself without removing it clears every destination above it, and
    // single-top avoids stacking a screen on itself. As a result, switching sections from the
    // drawer never builds a deep back stack.
    val navOptions = NavOptions.Builder()
        .setLaunchSingleTop(true)
        .setPopUpTo(navController.graph.id, false)
        .setEnterAnim(R.anim.nc_slide_in_right)
        .setExitAnim(R.anim.nc_slide_out_left)
        .setPopEnterAnim(R.anim.nc_slide_in_left)
        .setPopExitAnim(R.anim.nc_slide_out_right)
        .build()

    val navDrawerListener = MusicLibraryResultListener(this)

    binding.navigationView.setNavigationItemSelectedListener(navDrawerListener)

    // The drawer listener takes the controller and these options so it can perform the navigation
    // itself.
    binding.drawer.addDrawerListener(
        NavDrawerListener(
            this,
            navController,
            navOptions
        )
    )

    // Both objects receive this activity's lifecycle events from here on.
    lifecycle.apply {
      addObserver(viewModel.purchasesFlow)
      addObserver(viewModel)
    }

    welcomePopup = RecordingDateSection(
        this,
        MainMenuEventLambda(this, 0),
        MainMenuEventLambda(this, 1),
        MainMenuEventLambda(this, 2),
        MainMenuEventLambda(this, 3)
    )

    // Each of these collectors runs only while the activity is at least STARTED. repeatOnLifecycle
    // cancels it on stop and relaunches it on the next start, so views are not updated while
    // hidden and no collection outlives the activity.
    lifecycleScope.launch(
        block = { repeatOnLifecycle(Lifecycle.State.STARTED) { CollectFlowStep(viewModel.badgeStateFlow, NewsBadgeUpdater(this@MainActivity, null) as suspend (Any?) -> Unit).run() } }
    )

    lifecycleScope.launch(
        block = { repeatOnLifecycle(Lifecycle.State.STARTED) { CollectFlowStep(viewModel.welcomePopupVisibleFlow, WelcomePopupUpdater(this@MainActivity, null) as suspend (Any?) -> Unit).run() } }
    )

    // This collector reads the current start-destination state holder rather than a view-model
    // flow. The two MainEventCollector instances differ only by the integer passed in.
    lifecycleScope.launch(
        block = { repeatOnLifecycle(Lifecycle.State.STARTED) { CollectStateStep(viewModel.appLifecycleState.current, MainEventCollector(this@MainActivity, 0)::emit).run() } }
    )

    lifecycleScope.launch(
        block = { repeatOnLifecycle(Lifecycle.State.STARTED) { CollectFlowStep(viewModel.eventFlow, MainEventCollector(this@MainActivity, 1)::emit).run() } }
    )

    supportActionBar?.setDisplayHomeAsUpEnabled(false)

    supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_menu)

    // The action view of the logs menu item serves as the badge, and it must be a TextView or the
    // cast throws. It is kept in the public newsBadgeInMenu field so it stays reachable after
    // onCreate.
    val badge = binding.navigationView.menu.findItem(R.id.nav_view_logs).actionView as TextView
    newsBadgeInMenu = badge
    badge.layoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.WRAP_CONTENT,
        FrameLayout.LayoutParams.WRAP_CONTENT
    ).apply {
      gravity = Gravity.CENTER_VERTICAL
    }
    badge.gravity = Gravity.CENTER
    badge.setTextColor(ContextCompat.getColor(badge.context, 2131034918))
    badge.background = ContextCompat.getDrawable(badge.context, 2131165553)

    val headerTitle =
        binding.navigationView.getHeaderView(0).findViewById<TextView>(2131231629)
    val headerText = getString(2131886256)
    // The header string is parsed as HTML in compact mode, so markup in the resource is rendered
    // instead of being shown literally.
    headerTitle.text = HtmlCompat.fromHtml(headerText, HtmlCompat.FROM_HTML_MODE_COMPACT)

    App.skipSavedState = false
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)

    // Request code 200 comes from checkAndRequestPermissions. Its outcome is handled according to
    // the current start destination, not according to whether access was granted.
    when (requestCode) {
      200 -> {
        when (viewModel.appLifecycleState.current.value) {
          StartDestination.WELCOME -> {
            ServiceLocator.databaseHolder().apply {
              if (sdkVersion >= 33) {
                // indexOfFirst gives -1 when POST_NOTIFICATIONS was not in the request, for
                // instance after the rationale filter removed it. In that case no analytics event
                // is sent.
                val indexNotificationPermission =
                    permissions.indexOfFirst {
                      it == Manifest.permission.POST_NOTIFICATIONS
                    }
                if (indexNotificationPermission != -1) {
                  val allowedNotification =
                      grantResults[indexNotificationPermission] == PackageManager.PERMISSION_GRANTED
                  if (allowedNotification) {
                    FirebaseAnalytics.getInstance(this@MainActivity).logEvent(
                        "first_open_allowed_notification",
                        null
                    )
                  } else {
                    FirebaseAnalytics.getInstance(this@MainActivity).logEvent(
                        "first_open_not_allowed_notification",
                        null
                    )
                  }
                }
              }
            }

            // Whatever was granted, the welcome popup leaves its permission step and shows the
            // next one.
            welcomePopup.binding.apply {
              AppUtils.makeInvisible(permissionLayout)
              AppUtils.makeInvisible(permissionButton)
              AppUtils.show(nextLayout)
            }
          }

          StartDestination.CHECK_PERMISSIONS -> {
            // Startup continues even after a denial, because this branch does not check the grant
            // results.
            viewModel.initApplication()
          }

          else -> {  }
        }
      }

      201 -> {
        // An empty grantResults array, which occurs when the request is interrupted, is treated
        // the same as a denial.
        if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
          val title = getString(R.string.permission_required)
          getString(R.string.app_name).let { appName ->
            getString(
                if (ServiceLocator.databaseHolder().sdkVersion >=
                    Build.VERSION_CODES.TIRAMISU
                ) R.string.storage_permission_denied_33 else R.string.storage_permission_denied_32,
                appName
            )
          }.also {
            AppUtils.showAlertDialog(this@MainActivity, title, it)
          }
        } else {
          // With access granted, the system audio picker opens and its result is delivered through
          // mediaPickLauncher.
          Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI).apply {
            mediaPickLauncher.launch(this)
          }
        }
      }
    }
  }


  override fun onDestroy() {
    Logger.log("MainActivity onDestroy")

    super.onDestroy()
  }

  override fun onPause() {
    Logger.log("MainActivity onPause")

    super.onPause()
  }

  override fun onResume() {
    Logger.log("MainActivity onResume")

    super.onResume()
  }

  override fun onStart() {
    Logger.log("MainActivity onStart")

    super.onStart()

    // A new update manager is created on every start, so update availability is checked again each
    // time the activity becomes visible. Only successful queries reach AppUpdateListener.
    val appUpdateManager = AppUpdateManagerFactory.create(this)
    val appUpdateInfoTask = appUpdateManager.appUpdateInfo
    appUpdateInfoTask.addOnSuccessListener(AppUpdateListener(this, appUpdateManager))
  }

  override fun onStop() {
    Logger.log("MainActivity onStop")
    super.onStop()
  }

  /**
   * Sets the flag in badgeState through a compare-and-set retry loop. It reads the current
   * ViewState, builds a copy with show passed in, and writes the copy only if no other writer
   * changed the state in between. If another coroutine updates the state after the read,
   * compareAndSet returns false and the copy is rebuilt from the newer value, so that update is
   * not lost.
   */
  fun updateViewModelFlag(show: Boolean) {
    while (true) {
      val oldValue = viewModel.badgeState.value
      val newValue = ViewState.`copy$default`(
          oldValue as ViewState, 0, show, false, 5
      )
      val result = viewModel.badgeState.compareAndSet(oldValue, newValue)

      if (result) {
        break
      }
    }
  }

}
