/*
 * Builds AuthViewModel instances from three injected providers: a session manager, an auth
 * repository and a Context. The static create wraps the providers in a new factory, and
 * newInstance builds a view model from values the caller already holds. get pulls one value from
 * each provider and passes them to newInstance.
 */
package com.telbenor.serviceindia.ui.auth;

import android.content.Context;

import com.telbenor.serviceindia.base.SessionManager;
import com.telbenor.serviceindia.repo.AuthRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthViewModelFactory implements Factory<AuthViewModel> {
	private final Provider<SessionManager> baseProvider;
	
	private final Provider<AuthRepository> repositoryProvider;
	
	private final Provider<Context> contextProvider;
	
	public AuthViewModelFactory(Provider<SessionManager> baseProvider, Provider<AuthRepository> repositoryProvider, Provider<Context> contextProvider) {
		this.baseProvider = baseProvider;
		this.repositoryProvider = repositoryProvider;
		this.contextProvider = contextProvider;
	}
	
	public static AuthViewModelFactory create(Provider<SessionManager> baseProvider, Provider<AuthRepository> repositoryProvider, Provider<Context> contextProvider) {
		return new AuthViewModelFactory(baseProvider, repositoryProvider, contextProvider);
	}
	
	public static AuthViewModel newInstance(SessionManager sessionManager, AuthRepository repository, Context context) {
		return new AuthViewModel(sessionManager, repository, context);
	}
	
	@Override
	public AuthViewModel get() {
		// Every call asks each provider again, so whether two view models share a repository or
		// session manager depends on how those providers are scoped.
		return newInstance(baseProvider.get(), repositoryProvider.get(), contextProvider.get());
	}
}
