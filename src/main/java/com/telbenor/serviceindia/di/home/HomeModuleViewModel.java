/*
 * Abstract declarations for the home scope: MultiViewModelFactory is declared as the
 * ViewModelProvider.Factory, and eight ViewModel classes are each bound as ViewModel with a
 * HomeViewModelKey naming that same class. Every declaration carries HomeScope.
 */
package com.telbenor.serviceindia.di.home;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.telbenor.serviceindia.ui.home.viewModel.dashboard.DashboardViewModel;
import com.telbenor.serviceindia.ui.home.viewModel.editProfile.EditProfileViewModel;
import com.telbenor.serviceindia.ui.home.viewModel.extendedWarrantyDetail.ExendedWarrantyDetailViewModel;
import com.telbenor.serviceindia.ui.home.viewModel.faq.FAQViewModel;
import com.telbenor.serviceindia.ui.home.viewModel.home.HomeViewModel;
import com.telbenor.serviceindia.ui.home.viewModel.notification.NotificationViewModel;
import com.telbenor.serviceindia.ui.home.viewModel.product.ProductViewModel;
import com.telbenor.serviceindia.ui.home.viewModel.profile.ProfileViewModel;

import viewmodel.MultiViewModelFactory;

/**
 * Abstract, so it cannot be instantiated; its method signatures and annotations are what carry the
 * bindings.
 */
public abstract class HomeModuleViewModel {
    /**
     * Declares MultiViewModelFactory as the ViewModelProvider.Factory for this scope.
     */
    @HomeScope
    public abstract ViewModelProvider.Factory bindViewModelFactory(MultiViewModelFactory factory);

    /**
     * Each key names the same class as the method's parameter; keeping them equal ties every entry
     * to its own ViewModel type.
     */
    @HomeScope
    @HomeViewModelKey(HomeViewModel.class)
    public abstract ViewModel bindHomeViewModel(HomeViewModel viewModel);

    @HomeScope
    @HomeViewModelKey(EditProfileViewModel.class)
    public abstract ViewModel bindEditProfileViewModel(EditProfileViewModel viewModel);

    @HomeScope
    @HomeViewModelKey(NotificationViewModel.class)
    public abstract ViewModel bindNotificationViewModel(NotificationViewModel viewModel);

    @HomeScope
    @HomeViewModelKey(FAQViewModel.class)
    public abstract ViewModel bindFAQViewModel(FAQViewModel viewModel);

    /**
     * The key comes from the annotation value, not from the method name.
     */
    @HomeScope
    @HomeViewModelKey(ExendedWarrantyDetailViewModel.class)
    public abstract ViewModel bindExtendedWarrantyDetaiViewModel(ExendedWarrantyDetailViewModel viewModel);

    @HomeScope
    @HomeViewModelKey(ProfileViewModel.class)
    public abstract ViewModel bindProfileViewModel(ProfileViewModel viewModel);

    @HomeScope
    @HomeViewModelKey(DashboardViewModel.class)
    public abstract ViewModel bindDashboardViewModel(DashboardViewModel viewModel);

    /**
     * Adding a ViewModel here means a new abstract method with both HomeScope and a
     * HomeViewModelKey naming its class.
     */
    @HomeScope
    @HomeViewModelKey(ProductViewModel.class)
    public abstract ViewModel bindProductViewModel(ProductViewModel viewModel);


}
