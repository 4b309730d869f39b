/*
 * Hosts the app's module content: it starts the shared component's content initializer, looks up a
 * UI binder for the component's view model in the injected registry, binds it to the inflated
 * layout and feeds root-view visibility back into the component. Incoming intents, at creation and
 * through onNewIntent, become KgoUrl values that are launched through the content pipeline with a
 * Navigator. Back presses, activity results and permission results go to the component's handlers
 * first. On each resume a manifest flag decides whether the cookie cleanup service is started.
 */
package welbemex.tordelor.activity

import android.Manifest
import android.app.ActivityManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.tordelor.di.ComponentProvider
import app.content.ConnectivityMessageViewModel
import content.MessagePresenter
import app.content.Navigator
import databinding.ActivityBinding
import kgourl.KgoUrl
import kgourl.KgoUrlCreator
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch
import app.logging.AppLog
import welbemex.tordelor.application.TordelorApplication
import welbemex.tordelor.cookies.AppExitCookieCleanupService
import org.koin.android.ext.android.inject
import permissions.NotificationPermissions
import permissions.PermissionCallback
import result.ActivityResultEvent
import app.request.RequestOptions
import binders.BinderRegistry
import core.ViewBinder

// Activity hosting a module's content
class ModuleActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Resolved on first use, so the application's component must already exist by the time the
     * activity touches it.
     */
    private val appModel: ComponentProvider by lazy { TordelorApplication.instance.component }
    private val binderRegistry: BinderRegistry by inject()
    private val moduleState: ConnectivityMessageViewModel by lazy { getModel().getConnectivityMessageViewModel() }
    /**
     * Built lazily on the first message, after the activity is created, since it needs both the
     * activity and the message model.
     */
    private val lazyHolder by lazy { MessagePresenter(this, moduleState) }

    //----------------------------------------------------------------------------------------------
    // Public Methods
    //----------------------------------------------------------------------------------------------

    fun getModel() = appModel

    /**
     * Takes the URL from the intent's data first, and from the "url" extra second. For a
     * non-external URL from data, a missing _kgourl_type becomes "internal", and a
     * _kgourl_navigationparent that is missing, empty or "current" also becomes "internal".
     */
    fun handleIntent(intent: Intent) {
        // Runs before anything else, so a missing base URL or scheme throws even for intents that
        // carry no URL.
        if (KgoUrlCreator.baseUrl == null || KgoUrlCreator.urlScheme == null)
            throw Exception("KgoUrlCreator.init() must be called before calling create()")

        val action = intent.action
        val data = intent.data
        // Needs both action and data, so an intent with data but no action falls through to the
        // extras.
        var kgoUrl: KgoUrl? = if (action != null && data != null) {
            KgoUrlCreator.create(data.toString())?.apply {
                if (!this.isExternal()) {
                    // launch URLs explicitly for internal
                    if (params?.containsKey("_kgourl_type") != true)
                        setParam("_kgourl_type", "internal")
                    val navParentList = this.queryParameters()["_kgourl_navigationparent"]
                    // Only the first value of the parameter is checked.
                    val navParent = navParentList?.first()
                    if (navParent.isNullOrEmpty() || navParent == "current")
                        setParam("_kgourl_navigationparent", "internal")
                }
            }
        } else {
            null
        }

        // If neither source gives a URL that KgoUrlCreator accepts, nothing is launched.
        if (kgoUrl == null) {
            kgoUrl = intent.extras?.getString("url")?.let {
                KgoUrlCreator.create(it)
            }
        }

        if (kgoUrl != null) {
            val contentPipelineController = getModel().contentPipeline()
            // A URL that returns no string form still launches, with an empty initial URL in the
            // request options.
            val initialURL = kgoUrl.toUrlString() ?: ""
            Navigator(
                kgoUrl,
                RequestOptions(initialURL)
            ).apply {
                contentPipelineController.launchPipeline(kgoUrl, this)
            }
        }
    }
    //----------------------------------------------------------------------------------------------
    // Activity Override Methods
    //----------------------------------------------------------------------------------------------

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is posted after super, including ones with null data.
        getModel().activityResults().post( ActivityResultEvent(requestCode, resultCode, data))
    }

    override fun onBackPressed() {
        // The component's back handler gets the press first, and the default behaviour runs only
        // when it returns false.
        if (!getModel().backNavigation().handleBack())
            super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        //----------------------------------------------------------------------------------------------
        // Init
        //----------------------------------------------------------------------------------------------

        super.onCreate(savedInstanceState)

        // On Android 13 and later, notification posting needs a runtime grant; the outcome comes
        // back through onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                NotificationPermissions.requestPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS,
                    PermissionCallback(null, null)
                )
            }
        }
        // Start the content initializer's flows (only the first call does any work)
        getModel().contentInitializer().start()

        val iModel = getModel().viewModel()
        // Extract the binder
        val binderProvider = binderRegistry.binders[iModel.javaClass]
            ?: throw Exception("Unhandled ViewModel type: ${iModel.javaClass}, actual ViewModel: $iModel")
        // The cast is unchecked, so a binder registered for the wrong types fails only when bind
        // is called.
        @Suppress("UNCHECKED_CAST")
        val uiBinder = binderProvider() as ViewBinder<ViewModel, ViewBinding>

        enableEdgeToEdge()

        //----------------------------------------------------------------------------------------------
        // View Model Load
        //----------------------------------------------------------------------------------------------

        lifecycleScope.launch {
            // Loading and change observation run in separate coroutines so that neither blocks the
            // other, and both are cancelled with the lifecycle.
            iModel.loadInitial()
        }

        //----------------------------------------------------------------------------------------------
        // View Setup
        //----------------------------------------------------------------------------------------------

        lifecycleScope.launch {
            iModel.observeChanges()
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On API 29 and later this turns off the system contrast scrim behind the navigation
            // bar, to go with edge-to-edge drawing.
            window.isNavigationBarContrastEnforced = false
        }

        //----------------------------------------------------------------------------------------------
        // Bind the View
        //----------------------------------------------------------------------------------------------

        val binding = ActivityBinding.inflate(layoutInflater)
        // The binder gets the lifecycle scope, so anything it collects stops when the activity is
        // destroyed.
        uiBinder.bind(lifecycleScope, binding, iModel)
        setContentView(binding.root)
        this@ModuleActivity.moduleState.message.observe(this@ModuleActivity) {
            lazyHolder.show(it)
        }

        // Feed the root view's state into the model
        lifecycleScope.launch {
            val root = binding.root
            getModel().rootViewState().emitAll(
                callbackFlow {
                    // Each layout pass sends the current isShown value. distinctUntilChanged drops
                    // repeats, so passes reporting true, true, false emit only true, false.
                    // conflate keeps only the latest value if the collector is slow.
                    val listener = ViewTreeObserver.OnGlobalLayoutListener { trySend(root.isShown) }
                    root.viewTreeObserver.addOnGlobalLayoutListener(listener)
                    // The listener is removed when the collecting coroutine is cancelled, so it
                    // does not outlive the activity's scope.
                    awaitClose { root.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
                }.distinctUntilChanged().conflate()
            )
        }


        val intent = intent
        // Runs last, after the view is bound and the observers are in place.
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent delivered to this existing instance takes the same path; getIntent is not
        // replaced here.
        handleIntent(intent)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Grant results are passed on together with the request code, so the helper can match them
        // to its own request.
        NotificationPermissions.handleResult(grantResults, requestCode)
    }

    override fun onResume() {
        super.onResume()
        // Reads application metadata on every resume. If the package lookup fails, the metadata is
        // null and the flag counts as unset.
        val context = TordelorApplication.appContext
        val metaData = try {
            context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA,
            ).metaData
        } catch (ignore: PackageManager.NameNotFoundException) {
            null
        }


        val key = "IsEnabledAggressiveSessionCookieClearance"
        val isAggressiveCleanup =
            if (metaData != null && metaData.containsKey(key)) {
                // A string value is trimmed and compared to "true" without regard to case; any
                // other string gives false. If getString returns null, the value is read as a
                // boolean instead.
                metaData.getString(key)?.trim()?.toBoolean() ?: metaData.getBoolean(key)
            } else {
                null
            }

        // Check to ensure aggressive session cookie  is enabled
        if (isAggressiveCleanup == true) {
            AppLog.debug("Starting AppExitCookieCleanupService")
            // Start a cookie cleaning service that will clean cookies once the app exits.
            val activityManager = getSystemService(ActivityManager::class.java)
            val runningAppProcesses = activityManager?.runningAppProcesses ?: emptyList()
            // The first listed running process is taken as this one.
            val thisProcess =  runningAppProcesses.firstOrNull()

            // Lower importance values mean higher priority, so this starts the service only in the
            // foreground, and only when it is not already running.
            if (thisProcess != null && thisProcess.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && !AppExitCookieCleanupService.isRunning) {
                val serviceIntent = Intent(this, AppExitCookieCleanupService::class.java)
                startService(serviceIntent)
            }
        } else {
            AppLog.debug("Not starting AppExitCookieCleanupService")
        }


    }
}
