/*
 * Builds the app's object graph. One instance is created through factory() with an Application and
 * wires app-wide providers for preferences, the session manager, JSON, HTTP, Retrofit and Glide.
 * Every app-level provider is wrapped in DoubleCheck, so each binding is built on its first get()
 * and then reused for the life of this component. The auth and home subcomponents are inner
 * classes that read those outer fields directly and add their own API, repository, ViewModel and
 * FragmentFactory providers on top. Activities and the messaging service get their dependencies by
 * calling the matching inject method, which pushes values into them through the injector helpers.
 */
package com.telbenor.serviceindia.di.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentFactory;
import androidx.lifecycle.ViewModel;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.telbenor.serviceindia.api.auth.AuthAPI;
import com.telbenor.serviceindia.api.home.HomeAPI;
import com.telbenor.serviceindia.base.BaseActivity;
import com.telbenor.serviceindia.base.SessionManager;
import com.telbenor.serviceindia.base.SessionManagerInjector;
import com.telbenor.serviceindia.di.auth.AuthComponent;
import com.telbenor.serviceindia.di.auth.AuthFragmentModule_ProvidesFragmentFactoryFactory;
import com.telbenor.serviceindia.di.auth.AuthModule_Companion_ProvidesAuthAPIFactory;
import com.telbenor.serviceindia.di.auth.AuthModule_Companion_ProvidesAuthRepositoryFactory;
import com.telbenor.serviceindia.di.home.HomeComponent;
import com.telbenor.serviceindia.di.home.HomeFragmentModule_ProvidesFragmentFactoryFactory;
import com.telbenor.serviceindia.di.home.HomeModule_Companion_ProvidesDashboardRepositoryFactory;
import com.telbenor.serviceindia.di.home.HomeModule_Companion_ProvidesEditProfileRepositoryFactory;
import com.telbenor.serviceindia.di.home.HomeModule_Companion_ProvidesExtendedWarrantyDetailRepositoryFactory;
import com.telbenor.serviceindia.di.home.HomeModule_Companion_ProvidesFAQRepositoryFactory;
import com.telbenor.serviceindia.di.home.HomeModule_Companion_ProvidesHomeAPIFactory;
import com.telbenor.serviceindia.di.home.HomeModule_Companion_ProvidesHomeRepositoryFactory;
import com.telbenor.serviceindia.di.home.HomeModule_Companion_ProvidesNotificationRepositoryFactory;
import com.telbenor.serviceindia.di.home.HomeModule_Companion_ProvidesProductRepositoryFactory;
import com.telbenor.serviceindia.di.home.HomeModule_Companion_ProvidesProfileRepositoryFactory;
import com.telbenor.serviceindia.fcm.MyFirebaseMessagingService;
import com.telbenor.serviceindia.repo.AuthRepository;
import com.telbenor.serviceindia.repo.DashboardRepository;
import com.telbenor.serviceindia.repo.EditProfileRepository;
import com.telbenor.serviceindia.repo.ExtendedWarrantyDetailRepository;
import com.telbenor.serviceindia.repo.FAQRepository;
import com.telbenor.serviceindia.repo.HomeRepository;
import com.telbenor.serviceindia.repo.NotificationRepository;
import com.telbenor.serviceindia.repo.ProductRepository;
import com.telbenor.serviceindia.repo.ProfileRepository;
import com.telbenor.serviceindia.ui.auth.AuthActivity;
import com.telbenor.serviceindia.ui.auth.AuthActivityMembersInjector;
import com.telbenor.serviceindia.ui.auth.AuthViewModel;
import com.telbenor.serviceindia.ui.home.HomeActivity;
import com.telbenor.serviceindia.ui.home.HomeActivityMembersInjector;
import com.telbenor.serviceindia.ui.home.viewModel.dashboard.DashboardViewModel;
import com.telbenor.serviceindia.ui.home.viewModel.editProfile.EditProfileViewModel;
import com.telbenor.serviceindia.ui.home.viewModel.extendedWarrantyDetail.ExendedWarrantyDetailViewModel;
import com.telbenor.serviceindia.ui.home.viewModel.extendedWarrantyDetail.ExtendedWarrantyDetailViewModelFactory;
import com.telbenor.serviceindia.ui.home.viewModel.faq.FAQViewModel;
import com.telbenor.serviceindia.ui.home.viewModel.home.HomeViewModel;
import com.telbenor.serviceindia.ui.home.viewModel.home.HomeViewModelFactory;
import com.telbenor.serviceindia.ui.home.viewModel.notification.NotificationViewModel;
import com.telbenor.serviceindia.ui.home.viewModel.product.ProductViewModel;
import com.telbenor.serviceindia.ui.home.viewModel.profile.ProfileViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import messaging.FirebaseServiceInjector;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import viewmodel.MultiViewModelFactory;
import viewmodel.MultiViewModelFactoryCreator;
import viewmodel.SingleViewModelFactory;
import viewmodel.SingleViewModelFactoryCreator;

/**
 * The raw Provider casts in the subcomponents store a Provider of a concrete ViewModel as a
 * Provider<ViewModel>, and those casts are what trigger the unchecked and rawtypes warnings
 * silenced here.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Holds the Application passed to create. Every app-level provider below that needs an
  // Application or Context is built from this one.
  private Provider<Application> applicationProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  // Built from the preferences provider, so the editor belongs to the same memoized
  // SharedPreferences instance.
  private Provider<SharedPreferences.Editor> provideSharedPrefsEditorProvider;

  // One SessionManager per component, shared by BaseActivity, the messaging service, both
  // subcomponents and the sessionManager() accessor.
  private Provider<SessionManager> provideSessionManagerProvider;

  private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

  private Provider<Gson> providesGsonProvider;

  // A single memoized Retrofit.Builder, built from the Gson converter and the OkHttp client, is
  // passed to both the auth and home API providers.
  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<Cache> providesOkhttpCacheProvider;

  private Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

  // Built from the cache and logging interceptor providers, which must therefore be assigned first
  // in initialize.
  private Provider<OkHttpClient> providesOkHttpClientProvider;

  private Provider<Context> provideContextProvider;

  private Provider<RequestOptions> provideRequestOptionsProvider;

  // Built from the application and the request options, and read only by the home FragmentFactory.
  private Provider<RequestManager> provideGlideInstanceProvider;

  // Private, so the only way in is Factory.create, which rejects a null Application before this
  // runs.
  private DaggerAppComponent(Application applicationParam) {
    initialize(applicationParam);

  }

  // Each call returns a new Factory, and each create on it builds a separate graph with its own
  // singletons.
  public static AppComponent.Factory factory() {
    return new Factory();
  }

  // The order of assignments matters because each create(...) captures the current value of the
  // fields passed to it. A provider used before its own assignment would be captured as null, and
  // the failure would only surface at the first get().
  @SuppressWarnings("unchecked")
  private void initialize(final Application applicationParam) {
    // InstanceFactory.create refuses a null instance, so the Application provider can never hand
    // out null.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    this.provideSharedPreferencesProvider = DoubleCheck.provider(AppModule_ProvideSharedPreferencesFactory.create(applicationProvider));
    this.provideSharedPrefsEditorProvider = DoubleCheck.provider(AppModule_ProvideSharedPrefsEditorFactory.create(provideSharedPreferencesProvider));
    // The session manager depends on the editor, the preferences and the application, so it comes
    // after both preference providers.
    this.provideSessionManagerProvider = DoubleCheck.provider(AppModule_ProvideSessionManagerFactory.create(provideSharedPrefsEditorProvider, provideSharedPreferencesProvider, applicationProvider));
    // Gson is assigned before the converter factory on the next line because that factory is
    // created from this provider, even though the fields are declared the other way round.
    this.providesGsonProvider = DoubleCheck.provider(AppModule_ProvidesGsonFactory.create());
    this.provideGsonConverterFactoryProvider = DoubleCheck.provider(AppModule_ProvideGsonConverterFactoryFactory.create(providesGsonProvider));
    this.providesOkhttpCacheProvider = DoubleCheck.provider(AppModule_ProvidesOkhttpCacheFactory.create(applicationProvider));
    this.provideLoggingInterceptorProvider = DoubleCheck.provider(AppModule_ProvideLoggingInterceptorFactory.create());
    this.providesOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvidesOkHttpClientFactory.create(providesOkhttpCacheProvider, provideLoggingInterceptorProvider));
    // Retrofit comes last in the network chain: converter and client must already be set. Example:
    // Gson → converter factory, cache + interceptor → client, then converter + client → builder.
    this.provideRetrofitProvider = DoubleCheck.provider(AppModule_ProvideRetrofitFactory.create(provideGsonConverterFactoryProvider, providesOkHttpClientProvider));
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(applicationProvider));
    this.provideRequestOptionsProvider = DoubleCheck.provider(AppModule_ProvideRequestOptionsFactory.create());
    // Request options are assigned just above because the Glide provider captures them here.
    this.provideGlideInstanceProvider = DoubleCheck.provider(AppModule_ProvideGlideInstanceFactory.create(applicationProvider, provideRequestOptionsProvider));
  }

  // Each call returns a fresh factory, and each create builds a new AuthComponentImpl, so auth
  // repositories and ViewModels are not shared between calls, while app-level objects are.
  @Override
  public AuthComponent.Factory authComponent() {
    return new AuthComponentFactory();
  }

  @Override
  public HomeComponent.Factory homeComponent() {
    return new HomeComponentFactory();
  }

  // Puts the shared SessionManager into the activity through SessionManagerInjector; the first
  // call to get() is what builds it.
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    SessionManagerInjector.setSessionManager(instance, provideSessionManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  // Returns the same instance on every call because the provider is memoized by DoubleCheck.
  @Override
  public SessionManager sessionManager() {
    return provideSessionManagerProvider.get();
  }

  // Uses a separate injector helper from the activities, but hands over the very same
  // SessionManager instance.
  private MyFirebaseMessagingService injectMyFirebaseMessagingService(
      MyFirebaseMessagingService instance) {
    FirebaseServiceInjector.setSessionManager(instance, provideSessionManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(MyFirebaseMessagingService myFirebaseMessagingService) {
    injectMyFirebaseMessagingService(myFirebaseMessagingService);
  }

  private static final class Factory implements AppComponent.Factory {
    /**
     * Preconditions.checkNotNull throws a NullPointerException on a null application, so no
     * half-built component can exist.
     */
    @Override
    public AppComponent create(Application application) {
      Preconditions.checkNotNull(application);
      return new DaggerAppComponent(application);
    }
  }

  // Not static, so the AuthComponentImpl it creates can reach the outer component's provider
  // fields.
  private final class AuthComponentFactory implements AuthComponent.Factory {
    @Override
    public AuthComponent create() {
      return new AuthComponentImpl();
    }
  }

  private final class HomeComponentFactory implements HomeComponent.Factory {
    @Override
    public HomeComponent create() {
      return new HomeComponentImpl();
    }
  }

  // Adds the auth bindings on top of the outer graph. Its memoized providers live as long as this
  // subcomponent instance, not the whole app.
  private final class AuthComponentImpl implements AuthComponent {
    private Provider<AuthAPI> providesAuthAPIProvider;

    private Provider<AuthRepository> providesAuthRepositoryProvider;

    /**
     * Not memoized by itself; every get() would build a new AuthViewModel. Only the wrapper below
     * makes it single per subcomponent.
     */
    private Provider<AuthViewModel> authViewModelProvider;

    /**
     * Wraps the ViewModel provider in DoubleCheck and widens its type with a raw cast, so the map
     * hands back one shared AuthViewModel.
     */
    private Provider<ViewModel> bindAuthViewModelProvider;

    /**
     * Maps a ViewModel class to the provider that makes it, not to an instance, so nothing is
     * built until a lookup calls get().
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<SingleViewModelFactory> authViewModelFactoryProvider;

    private Provider<FragmentFactory> providesFragmentFactoryProvider;

    private AuthComponentImpl() {

      initialize();
    }

    /**
     * Providers are assigned in dependency order: API, repository, ViewModel, map, ViewModel
     * factory, then FragmentFactory. Each step captures the fields set before it.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      // Reads the outer Retrofit builder provider, so the auth API is built from the app-wide
      // builder.
      this.providesAuthAPIProvider = DoubleCheck.provider(AuthModule_Companion_ProvidesAuthAPIFactory.create(provideRetrofitProvider));
      // The repository takes the session manager, the auth API and both preference objects, all
      // memoized, so it shares them with the rest of the app.
      this.providesAuthRepositoryProvider = DoubleCheck.provider(AuthModule_Companion_ProvidesAuthRepositoryFactory.create(provideSessionManagerProvider, providesAuthAPIProvider, provideSharedPreferencesProvider, provideSharedPrefsEditorProvider));
      this.authViewModelProvider = com.telbenor.serviceindia.ui.auth.AuthViewModelFactory.create(provideSessionManagerProvider, providesAuthRepositoryProvider, provideContextProvider);
      this.bindAuthViewModelProvider = DoubleCheck.provider((Provider) authViewModelProvider);
      // The builder is sized for the one entry it receives; the AuthViewModel class is the only
      // key this map answers.
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(AuthViewModel.class, bindAuthViewModelProvider).build();
      this.authViewModelFactoryProvider = DoubleCheck.provider(SingleViewModelFactoryCreator.create(mapOfClassOfAndProviderOfViewModelProvider));
      // The raw cast lets the memoized SingleViewModelFactory provider be passed where the
      // fragment module expects a different provider type.
      this.providesFragmentFactoryProvider = DoubleCheck.provider(AuthFragmentModule_ProvidesFragmentFactoryFactory.create((Provider) authViewModelFactoryProvider));
    }

    /**
     * Each of the three values comes from a memoized provider, so repeated injections within one
     * subcomponent get the same session manager, FragmentFactory and ViewModel factory.
     */
    private AuthActivity injectAuthActivity(AuthActivity instance) {
      SessionManagerInjector.setSessionManager(instance, provideSessionManagerProvider.get());
      AuthActivityMembersInjector.injectFragmentFactory(instance, providesFragmentFactoryProvider.get());
      AuthActivityMembersInjector.injectProviderFactory(instance, authViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(AuthActivity authActivity) {
      injectAuthActivity(authActivity);
    }
  }

  // Holds the home bindings. For each of eight screens it follows the same chain: repository,
  // unscoped ViewModel provider, memoized wrapper, then one map entry.
  private final class HomeComponentImpl implements HomeComponent {
    /**
     * The one HomeAPI provider is passed to all eight repository providers, so within this
     * subcomponent they share a single API instance.
     */
    private Provider<HomeAPI> providesHomeAPIProvider;

    private Provider<HomeRepository> providesHomeRepositoryProvider;

    /**
     * Like the other seven unscoped ViewModel providers here, it creates a new instance on every
     * get(); the matching bind field is what the map uses.
     */
    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<ViewModel> bindHomeViewModelProvider;

    private Provider<ProfileRepository> providesProfileRepositoryProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<ViewModel> bindProfileViewModelProvider;

    private Provider<ProductRepository> providesProductRepositoryProvider;

    private Provider<ProductViewModel> productViewModelProvider;

    private Provider<ViewModel> bindProductViewModelProvider;

    private Provider<ExtendedWarrantyDetailRepository> providesExtendedWarrantyDetailRepositoryProvider;

    private Provider<ExendedWarrantyDetailViewModel> exendedWarrantyDetailViewModelProvider;

    private Provider<ViewModel> bindExtendedWarrantyDetaiViewModelProvider;

    private Provider<NotificationRepository> providesNotificationRepositoryProvider;

    private Provider<NotificationViewModel> notificationViewModelProvider;

    private Provider<ViewModel> bindNotificationViewModelProvider;

    private Provider<DashboardRepository> providesDashboardRepositoryProvider;

    private Provider<DashboardViewModel> dashboardViewModelProvider;

    private Provider<ViewModel> bindDashboardViewModelProvider;

    private Provider<EditProfileRepository> providesEditProfileRepositoryProvider;

    private Provider<EditProfileViewModel> editProfileViewModelProvider;

    private Provider<ViewModel> bindEditProfileViewModelProvider;

    private Provider<FAQRepository> providesFAQRepositoryProvider;

    private Provider<FAQViewModel> fAQViewModelProvider;

    private Provider<ViewModel> bindFAQViewModelProvider;

    /**
     * Holds eight entries, one per home ViewModel class. A class missing from this map has no
     * provider here.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<MultiViewModelFactory> homeViewModelFactoryProvider;

    /**
     * Built from the multi ViewModel factory, the app-wide Glide instance and the session manager,
     * so it depends on every other provider in this class.
     */
    private Provider<FragmentFactory> providesFragmentFactoryProvider;

    private HomeComponentImpl() {

      initialize();
    }

    /**
     * Must run in this order: each ViewModel provider captures its repository field, the map
     * captures all eight wrappers, and the factories at the end capture the map.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      // Uses the same app-level Retrofit builder provider as the auth API.
      this.providesHomeAPIProvider = DoubleCheck.provider(HomeModule_Companion_ProvidesHomeAPIFactory.create(provideRetrofitProvider));
      // Every home repository receives the same four inputs, with only the module method differing
      // between them.
      this.providesHomeRepositoryProvider = DoubleCheck.provider(HomeModule_Companion_ProvidesHomeRepositoryFactory.create(provideSessionManagerProvider, providesHomeAPIProvider, provideSharedPreferencesProvider, provideSharedPrefsEditorProvider));
      this.homeViewModelProvider = HomeViewModelFactory.create(provideSessionManagerProvider, providesHomeRepositoryProvider);
      // The DoubleCheck wrapper makes HomeViewModel single per HomeComponentImpl; the pairs for
      // the other seven screens follow the same pattern.
      this.bindHomeViewModelProvider = DoubleCheck.provider((Provider) homeViewModelProvider);
      this.providesProfileRepositoryProvider = DoubleCheck.provider(HomeModule_Companion_ProvidesProfileRepositoryFactory.create(provideSessionManagerProvider, providesHomeAPIProvider, provideSharedPreferencesProvider, provideSharedPrefsEditorProvider));
      this.profileViewModelProvider = com.telbenor.serviceindia.ui.home.viewModel.profile.ProfileViewModelFactory.create(provideSessionManagerProvider, providesProfileRepositoryProvider);
      this.bindProfileViewModelProvider = DoubleCheck.provider((Provider) profileViewModelProvider);
      this.providesProductRepositoryProvider = DoubleCheck.provider(HomeModule_Companion_ProvidesProductRepositoryFactory.create(provideSessionManagerProvider, providesHomeAPIProvider, provideSharedPreferencesProvider, provideSharedPrefsEditorProvider));
      this.productViewModelProvider = com.telbenor.serviceindia.ui.home.viewModel.product.ProductViewModelFactory.create(provideSessionManagerProvider, providesProductRepositoryProvider);
      this.bindProductViewModelProvider = DoubleCheck.provider((Provider) productViewModelProvider);
      this.providesExtendedWarrantyDetailRepositoryProvider = DoubleCheck.provider(HomeModule_Companion_ProvidesExtendedWarrantyDetailRepositoryFactory.create(provideSessionManagerProvider, providesHomeAPIProvider, provideSharedPreferencesProvider, provideSharedPrefsEditorProvider));
      // Field names keep the spelling used in the ViewModel class, so a lookup uses
      // ExendedWarrantyDetailViewModel.class.
      this.exendedWarrantyDetailViewModelProvider = ExtendedWarrantyDetailViewModelFactory.create(provideSessionManagerProvider, providesExtendedWarrantyDetailRepositoryProvider);
      this.bindExtendedWarrantyDetaiViewModelProvider = DoubleCheck.provider((Provider) exendedWarrantyDetailViewModelProvider);
      this.providesNotificationRepositoryProvider = DoubleCheck.provider(HomeModule_Companion_ProvidesNotificationRepositoryFactory.create(provideSessionManagerProvider, providesHomeAPIProvider, provideSharedPreferencesProvider, provideSharedPrefsEditorProvider));
      this.notificationViewModelProvider = com.telbenor.serviceindia.ui.home.viewModel.notification.NotificationViewModelFactory.create(provideSessionManagerProvider, providesNotificationRepositoryProvider);
      this.bindNotificationViewModelProvider = DoubleCheck.provider((Provider) notificationViewModelProvider);
      this.providesDashboardRepositoryProvider = DoubleCheck.provider(HomeModule_Companion_ProvidesDashboardRepositoryFactory.create(provideSessionManagerProvider, providesHomeAPIProvider, provideSharedPreferencesProvider, provideSharedPrefsEditorProvider));
      this.dashboardViewModelProvider = com.telbenor.serviceindia.ui.home.viewModel.dashboard.DashboardViewModelFactory.create(provideSessionManagerProvider, providesDashboardRepositoryProvider);
      this.bindDashboardViewModelProvider = DoubleCheck.provider((Provider) dashboardViewModelProvider);
      this.providesEditProfileRepositoryProvider = DoubleCheck.provider(HomeModule_Companion_ProvidesEditProfileRepositoryFactory.create(provideSessionManagerProvider, providesHomeAPIProvider, provideSharedPreferencesProvider, provideSharedPrefsEditorProvider));
      this.editProfileViewModelProvider = com.telbenor.serviceindia.ui.home.viewModel.editProfile.EditProfileViewModelFactory.create(provideSessionManagerProvider, providesEditProfileRepositoryProvider);
      this.bindEditProfileViewModelProvider = DoubleCheck.provider((Provider) editProfileViewModelProvider);
      this.providesFAQRepositoryProvider = DoubleCheck.provider(HomeModule_Companion_ProvidesFAQRepositoryFactory.create(provideSessionManagerProvider, providesHomeAPIProvider, provideSharedPreferencesProvider, provideSharedPrefsEditorProvider));
      this.fAQViewModelProvider = com.telbenor.serviceindia.ui.home.viewModel.faq.FAQViewModelFactory.create(provideSessionManagerProvider, providesFAQRepositoryProvider);
      this.bindFAQViewModelProvider = DoubleCheck.provider((Provider) fAQViewModelProvider);
      // The expected size of 8 matches the eight put calls. Adding a screen means a new put here
      // and a new repository/ViewModel chain above.
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(8).put(HomeViewModel.class, bindHomeViewModelProvider).put(ProfileViewModel.class, bindProfileViewModelProvider).put(ProductViewModel.class, bindProductViewModelProvider).put(ExendedWarrantyDetailViewModel.class, bindExtendedWarrantyDetaiViewModelProvider).put(NotificationViewModel.class, bindNotificationViewModelProvider).put(DashboardViewModel.class, bindDashboardViewModelProvider).put(EditProfileViewModel.class, bindEditProfileViewModelProvider).put(FAQViewModel.class, bindFAQViewModelProvider).build();
      this.homeViewModelFactoryProvider = DoubleCheck.provider(MultiViewModelFactoryCreator.create(mapOfClassOfAndProviderOfViewModelProvider));
      // The raw cast widens the memoized MultiViewModelFactory provider to the parameter type the
      // fragment module asks for.
      this.providesFragmentFactoryProvider = DoubleCheck.provider(HomeFragmentModule_ProvidesFragmentFactoryFactory.create((Provider) homeViewModelFactoryProvider, provideGlideInstanceProvider, provideSessionManagerProvider));
    }

    /**
     * Because the FragmentFactory provider is memoized, both the fragmentFactory and
     * newFragmentFactory fields get the same object.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      SessionManagerInjector.setSessionManager(instance, provideSessionManagerProvider.get());
      HomeActivityMembersInjector.injectFragmentFactory(instance, providesFragmentFactoryProvider.get());
      HomeActivityMembersInjector.injectNewFragmentFactory(instance, providesFragmentFactoryProvider.get());
      // The ViewModel factory passed here is the same instance the FragmentFactory was built from,
      // so the activity and its fragments resolve ViewModels from one map.
      HomeActivityMembersInjector.injectProviderFactory(instance, homeViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(HomeActivity homeActivity) {
      injectHomeActivity(homeActivity);
    }
  }
}
