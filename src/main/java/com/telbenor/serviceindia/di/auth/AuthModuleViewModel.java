/*
 * Abstract declarations that map SingleViewModelFactory onto ViewModelProvider.Factory and
 * AuthViewModel onto ViewModel, both under AuthScope.
 */
package com.telbenor.serviceindia.di.auth;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.telbenor.serviceindia.ui.auth.AuthViewModel;

import viewmodel.SingleViewModelFactory;

public abstract class AuthModuleViewModel {
    /**
     * Declares SingleViewModelFactory as the ViewModelProvider.Factory within AuthScope.
     */
    @AuthScope
    public abstract ViewModelProvider.Factory bindViewModelFactory(SingleViewModelFactory factory);

    /**
     * The key annotation carries AuthViewModel.class alongside this binding.
     */
    @AuthScope
    @AuthViewModelKey(AuthViewModel.class)
    public abstract ViewModel bindAuthViewModel(AuthViewModel viewModel);
}
