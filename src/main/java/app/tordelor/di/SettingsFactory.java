package app.tordelor.di;

import A4.Function0;

import L4.CoroutineScope;
import L4.E_2;
import L4.S_2;

import O4.L_2;
import O4.T_2;
import O4.Z_2;
import O4.i0_2;

import android.content.Context;
import android.content.SharedPreferences;

import app.content.ConnectivityMessageViewModel;

import login.LoginHandler;

import requests.RequestQueue;

import resources.ResourcesProvider;

/**
 * caseId selects the object b() builds; ids other than 0 to 3 return shared preferences.
 */
public final class SettingsFactory implements Function0 {
   public final int caseId;
   public final AppGraph owner;

   public SettingsFactory(AppGraph owner, int caseId) {
      this.caseId = caseId;
      this.owner = owner;
   }

   @Override
   public final Object b() {
      int caseId = this.caseId;
      AppGraph owner = this.owner;
      switch (caseId) {
         case 0: {
            O4.c_2 connectionStatus = owner.connectionStatusFlow;
            ResourcesProvider resourcesProvider = owner.getResourcesProvider();
            CoroutineScope scope = owner.coroutineScope;
            S4.c_2 dispatcher = S_2.a;
            // The view model gets a scope derived from the shared coroutineScope, not that scope
            // itself.
            Q4.f_2 mainScope = E_2.e(scope, Q4.r_2.a);
            return new ConnectivityMessageViewModel(connectionStatus, resourcesProvider, mainScope);
         }
         case 1: {
            CoroutineScope scope = owner.coroutineScope;
            // A new RequestQueue on the shared scope each call.
            return new RequestQueue(scope);
         }
         case 2: {
            // LoginProviderFactory id 2 decides which providers LoginHandler receives.
            LoginProviderFactory loginProviders = new LoginProviderFactory(owner, 2);
            return new LoginHandler(loginProviders);
         }
         case 3: {
            Z_2 loginUrlState = owner.getApiStateHolder().loginUrlState;
            L_2 loginUrlFlow = new L_2(loginUrlState, 0);
            ContentFlowRef contentFlow = new ContentFlowRef(loginUrlFlow);
            Z_2 pageRegistrationState = owner.getApiStateHolder().pageRegistrationState;
            LoginFilterLambda loginFilter = new LoginFilterLambda(3, null);
            // The combined login URL and page registration source is bound to the shared
            // coroutineScope.
            return B1.f_2.D(new T_2(contentFlow, pageRegistrationState, loginFilter), owner.coroutineScope, i0_2.a_2.a, 1);
         }
         default: {
            Context context = owner.context;
            // Same file as Android's default shared preferences: package name plus "_preferences",
            // mode 0 meaning private.
            return context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
         }
      }
   }
}
