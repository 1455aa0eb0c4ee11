package com.telbenor.serviceindia.ui.auth;

import android.content.Context;

import com.telbenor.serviceindia.base.SessionManager;
import com.telbenor.serviceindia.repo.AuthRepository;

import z9.d_2;

public final class AuthViewModelFactory implements d_2<AuthViewModel> {
	private final la.a_2<SessionManager> baseProvider;
	
	private final la.a_2<AuthRepository> repositoryProvider;
	
	private final la.a_2<Context> contextProvider;
	
	public AuthViewModelFactory(la.a_2<SessionManager> baseProvider, la.a_2<AuthRepository> repositoryProvider, la.a_2<Context> contextProvider) {
		this.baseProvider = baseProvider;
		this.repositoryProvider = repositoryProvider;
		this.contextProvider = contextProvider;
	}
	
	public static AuthViewModelFactory create(la.a_2<SessionManager> baseProvider, la.a_2<AuthRepository> repositoryProvider, la.a_2<Context> contextProvider) {
		return new AuthViewModelFactory(baseProvider, repositoryProvider, contextProvider);
	}
	
	public static AuthViewModel newInstance(SessionManager sessionManager, AuthRepository repository, Context context) {
		return new AuthViewModel(sessionManager, repository, context);
	}
	
	@Override
	public AuthViewModel get() {
		return newInstance(baseProvider.get(), repositoryProvider.get(), contextProvider.get());
	}
}
