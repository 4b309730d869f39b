/*
 * Builds connectivity, queue, login and settings objects from the AppGraph owner per caseId. The
 * cases give a ConnectivityMessageViewModel, a new RequestQueue, a LoginHandler fed by
 * LoginProviderFactory case 2, or a shared flow combining login URL and page registration state.
 * The default case returns the app's default-named SharedPreferences.
 */
package app.tordelor.di;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import O4.L_2;

import android.content.Context;
import android.content.SharedPreferences;

import app.content.ConnectivityMessageViewModel;

import login.LoginHandler;

import requests.RequestQueue;

import resources.ResourcesProvider;

/**
 * caseId selects the object invoke() builds; ids other than 0 to 3 return shared preferences.
 */
public final class SettingsFactory implements Function0 {
   public final int caseId;
   public final AppGraph owner;

   public SettingsFactory(AppGraph owner, int caseId) {
      this.caseId = caseId;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      int caseId = this.caseId;
      AppGraph owner = this.owner;
      switch (caseId) {
         case 0: {
            Flow connectionStatus = owner.connectionStatusFlow;
            ResourcesProvider resourcesProvider = owner.getResourcesProvider();
            CoroutineScope scope = owner.coroutineScope;
            // Adding Dispatchers.Main keeps the owner scope's job, so cancelling that scope also
            // cancels the view model's work, while its coroutines default to the main thread.
            CoroutineScope mainScope = CoroutineScopeKt.plus(scope, Dispatchers.getMain());
            return new ConnectivityMessageViewModel(connectionStatus, resourcesProvider, mainScope);
         }
         case 1: {
            CoroutineScope scope = owner.coroutineScope;
            return new RequestQueue(scope);
         }
         case 2: {
            LoginProviderFactory loginProviders = new LoginProviderFactory(owner, 2);
            return new LoginHandler(loginProviders);
         }
         case 3: {
            StateFlow loginUrlState = owner.getApiStateHolder().loginUrlState;
            L_2 loginUrlFlow = new L_2(loginUrlState, 0);
            ContentFlowRef contentFlow = new ContentFlowRef(loginUrlFlow);
            StateFlow pageRegistrationState = owner.getApiStateHolder().pageRegistrationState;
            LoginFilterLambda loginFilter = new LoginFilterLambda(3, null);
            // shareIn with Eagerly starts collecting at once in the owner's scope and replays the
            // latest value to new subscribers. combine emits nothing until both the login URL
            // source and pageRegistrationState have emitted.
            return FlowKt.shareIn(FlowKt.combine(contentFlow, pageRegistrationState, loginFilter), owner.coroutineScope,
                  SharingStarted.Companion.getEagerly(), 1);
         }
         default: {
            Context context = owner.context;
            // The name packageName + "_preferences" with mode 0 (MODE_PRIVATE) is the file that
            // PreferenceManager.getDefaultSharedPreferences opens, so both reach the same
            // preferences.
            return context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
         }
      }
   }
}
