/*
 * Sets up app-wide state once at process start, in this order: the activity monitor, static access
 * to the app and its context, the URL creator, Koin, and the component.
 */
package welbemex.tordelor.application

import android.app.Application
import android.content.Context
import app.tordelor.di.ComponentHolder
import app.tordelor.di.ComponentProvider
import app.tordelor.di.ModuleDefinitions
import kgourl.KgoUrlCreator
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import welbemex.tordelor.R
import welbemex.tordelor.activity.ActivityLifecycleMonitor
import welbemex.tordelor.logging.DeviceMetadataRepository
import welbemex.tordelor.logging.SessionIdManager

/**
 * The app: tracks its activities, points the URL creator at the site, starts Koin and the
 * app-wide component.
 */
class TordelorApplication : Application() {

    /**
     * Both are set in onCreate; reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        @JvmStatic
        lateinit var instance: TordelorApplication
            private set

        @JvmStatic
        lateinit var appContext: Context
            private set
    }

    val activityLifecycleMonitor = ActivityLifecycleMonitor()

    lateinit var component: ComponentProvider

    override fun onCreate() {
        registerActivityLifecycleCallbacks(activityLifecycleMonitor)
        super.onCreate()
        instance = this
        appContext = applicationContext
        SessionIdManager(activityLifecycleMonitor, DeviceMetadataRepository())
        // This comes before Koin and the component, since KgoUrlCreator.create throws until init
        // has run.
        KgoUrlCreator.init(getString(R.string.site_base_url), getString(R.string.url_scheme))
        startKoin {
            androidContext(this@TordelorApplication)
            modules(ModuleDefinitions.allModules)
        }
        // start runs before the assignment, so component cannot yet be read while start is
        // running.
        component = ComponentHolder.INSTANCE.getComponent(this).also { it.start() }
    }
}
