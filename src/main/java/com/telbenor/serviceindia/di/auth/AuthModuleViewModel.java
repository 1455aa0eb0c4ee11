package com.telbenor.serviceindia.di.auth;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.telbenor.serviceindia.ui.auth.AuthViewModel;

import factory.AuthViewModelFactory;

public abstract class AuthModuleViewModel {
    /**
     * Declares AuthViewModelFactory as the ViewModelProvider.Factory within AuthScope.
     */
    @AuthScope
    public abstract ViewModelProvider.Factory bindViewModelFactory(AuthViewModelFactory factory);

    /**
     * The key class must match the parameter type.
     */
    @AuthScope
    @AuthViewModelKey(AuthViewModel.class)
    public abstract ViewModel bindAuthViewModel(AuthViewModel viewModel);
}
