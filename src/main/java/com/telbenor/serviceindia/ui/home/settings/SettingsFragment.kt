/*
 * Shows a settings screen that links to password change and lets the user turn fingerprint login
 * on or off. The on/off state is an encrypted boolean in the "biometric_prefs" file, read through
 * prefsStore when the view is set up and on every tap of the fingerprint row. Turning it on runs a
 * biometric prompt with a cipher from prefsStore, and only the success callback saves the user's
 * login details and sets the flag. Turning it off asks for confirmation, then clears the flag. The
 * switch only mirrors the stored flag.
 */
package com.telbenor.serviceindia.ui.home.settings

import android.content.Context.MODE_PRIVATE
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.binding.SettingsFragmentBinding
import app.common.showDialog
import directions.SettingsFragmentDirections
import com.telbenor.serviceindia.R
import com.telbenor.serviceindia.di.home.HomeScope
import com.telbenor.serviceindia.ui.home.viewModel.home.HomeViewModel
import biometric.BiometricAuthHelper
import biometric.BiometricPrefsStore
import biometric.CryptoHelperFactory

@HomeScope
class SettingsFragment(val viewModelFactory: ViewModelProvider.Factory) : Fragment() {
    /**
     * Created lazily with the injected factory on first access; the success callback reads the
     * session's user from it.
     */
    val viewModel: HomeViewModel by viewModels { viewModelFactory }
    lateinit var _binding: SettingsFragmentBinding
    private val binding: SettingsFragmentBinding
        get() = _binding
    /**
     * Overwritten in onCreateView with canAuthenticate(); only BIOMETRIC_SUCCESS lets the prompt
     * open.
     */
    private var biometricStatus = 1
    /**
     * Encrypts and decrypts values in shared preferences; replaced by a fresh instance each time
     * the prompt is shown.
     */
    private var prefsStore: BiometricPrefsStore = CryptoHelperFactory.create()


    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = SettingsFragmentBinding.inflate(inflater, container, false)
        biometricStatus = BiometricManager.from(requireActivity().applicationContext).canAuthenticate()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.hamburger.setOnClickListener {
            findNavController().navigateUp()
        }

        // When the flag reads false the switch keeps its layout default.
        if (isFingerprintStored()) {
            binding.switchBtn.isChecked = true
        }

        binding.rel.setOnClickListener {
            val action = SettingsFragmentDirections.actionNavSettingsToNavChangePassword()
            findNavController().navigate(action)
        }
        binding.rel1.setOnClickListener {
            // The wanted state is the opposite of the stored one: a stored true gives false and
            // opens the disable dialog, a stored false gives true and starts the prompt.
            val state = !isFingerprintStored()
            onFingerprintToggled(state)
        }
        // The switch is display-only; all toggling goes through rel1, so the switch only
        // reflects the stored flag after a confirmed change.
        binding.switchBtn.isClickable = false

    }

    fun onFingerprintToggled(state: Boolean) {
        if (state) {
            showBiometricPrompt()
        } else {
            // "No" does nothing, so the flag and the switch stay on.
            showDialog(
                requireContext(),
                "Are you sure want to disable fingerprint",
                "Yes",
                {
                    // Only the flag is rewritten; credentials saved under the other keys stay in
                    // storage.
                    prefsStore.encryptBoolean(
                        false,
                        requireActivity().applicationContext,
                        "biometric_prefs",
                        MODE_PRIVATE,
                        "ciphertext_fingerprint__wrapper"
                    )
                    binding.switchBtn.isChecked = false
                    Log.e("onFingerPrintOptionClick:", state.toString())

                },
                "No",
                {},
                false,
                R.drawable.ic_fingerprint_menu
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun showBiometricPrompt() {
        // If the device can't authenticate, the method returns with no feedback and the flag stays
        // off.
        if (biometricStatus == BiometricManager.BIOMETRIC_SUCCESS) {
            val encKey = getString(R.string.enc_key)
            // This instance makes the cipher and, through the field, does the encryption in the
            // success callback.
            prefsStore = CryptoHelperFactory.create()
            val cipher = prefsStore.createCipher(encKey)
            // The success callback runs only after authentication succeeds, so a cancel or failure
            // leaves storage and the switch unchanged.
            BiometricAuthHelper.createPrompt(
                requireActivity() as AppCompatActivity, ::encryptAndStoreServerToken
            ).authenticate(
                BiometricAuthHelper.createPromptInfo(requireActivity() as AppCompatActivity),
                BiometricPrompt.CryptoObject(cipher)
            )
        }
    }

    // Stores the signed-in user's credentials encrypted after a successful biometric prompt
    // and marks fingerprint login as enabled.
    private fun encryptAndStoreServerToken(result: BiometricPrompt.AuthenticationResult) {
        // Social accounts store the social flag, email, provider and provider id; other accounts
        // store email and password. Each string is written only when it is non-null.
        if (viewModel.sessionManager.userLiveData.value?.socialLogin!!) {
            prefsStore.encryptBoolean(
                viewModel.sessionManager.userLiveData.value?.socialLogin!!,
                requireActivity().applicationContext,
                "biometric_prefs",
                MODE_PRIVATE,
                "ciphertext_social_login_wrapper"
            )
            viewModel.sessionManager.userLiveData.value?.email?.let {
                prefsStore.encryptString(
                    it,
                    requireActivity().applicationContext,
                    "biometric_prefs",
                    MODE_PRIVATE,
                    "ciphertext_username_wrapper"
                )
            }
            viewModel.sessionManager.userLiveData.value?.provider?.let {
                prefsStore.encryptString(
                    it,
                    requireActivity().applicationContext,
                    "biometric_prefs",
                    MODE_PRIVATE,
                    "ciphertext_provide_wrapper"
                )
            }
            viewModel.sessionManager.userLiveData.value?.providerID?.let {
                prefsStore.encryptString(
                    it,
                    requireActivity().applicationContext,
                    "biometric_prefs",
                    MODE_PRIVATE,
                    "ciphertext_provide_id_wrapper"
                )
            }
        } else {
            viewModel.sessionManager.userLiveData.value?.email?.let {
                prefsStore.encryptString(
                    it,
                    requireActivity().applicationContext,
                    "biometric_prefs",
                    MODE_PRIVATE,
                    "ciphertext_username_wrapper"
                )
            }
            viewModel.sessionManager.userLiveData.value?.password?.let {
                prefsStore.encryptString(
                    it,
                    requireActivity().applicationContext,
                    "biometric_prefs",
                    MODE_PRIVATE,
                    "ciphertext_password_wrapper"
                )
            }
        }
        // Written after the credential writes, so the flag is set only once those calls have
        // returned.
        prefsStore.encryptBoolean(
            true,
            requireActivity().applicationContext,
            "biometric_prefs",
            MODE_PRIVATE,
            "ciphertext_fingerprint__wrapper"
        )
        binding.switchBtn.isChecked = true
    }

    private fun isFingerprintStored(): Boolean {
        // Decrypts the flag from storage on every call; nothing is cached.
        return prefsStore.decryptBoolean(
            requireActivity().applicationContext,
            "biometric_prefs",
            MODE_PRIVATE,
            "ciphertext_fingerprint__wrapper",
        )
    }
}
