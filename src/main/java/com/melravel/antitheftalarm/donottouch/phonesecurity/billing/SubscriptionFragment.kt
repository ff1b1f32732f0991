package com.melravel.antitheftalarm.donottouch.phonesecurity.billing

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.listener.BillingListener
import app.store.BillingViewModel
import app.store.DispatchingBackCallback
import app.store.SubscriptionClickListener
import com.melravel.antitheftalarm.donottouch.phonesecurity.R
import com.melravel.antitheftalarm.donottouch.phonesecurity.databinding.FragmentSubscriptionBinding

/**
 * The premium screen: the three plans with their prices from billing, the terms dialog, and the
 * purchase of the selected plan. Billing's answers are shown through the manager's listener.
 */
class SubscriptionFragment : Fragment(R.layout.fragment_subscription) {

    val permissionViewModel: BillingViewModel by activityViewModels()
    private var binding: FragmentSubscriptionBinding? = null

    var selectedProductId = "antitheft_annual_sub"
    var cachedInflater: LayoutInflater? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentSubscriptionBinding.bind(view).also { binding = it }
        permissionViewModel.billingManager.listener = BillingListener(this)
        binding.premiumClose.setOnClickListener(SubscriptionClickListener(this, SubscriptionClickListener.ACTION_CLOSE))
        binding.planLifetime.setOnClickListener(SubscriptionClickListener(this, SubscriptionClickListener.ACTION_LIFETIME))
        binding.planMonthly.setOnClickListener(SubscriptionClickListener(this, SubscriptionClickListener.ACTION_MONTHLY))
        binding.planYearly.setOnClickListener(SubscriptionClickListener(this, SubscriptionClickListener.ACTION_YEARLY))
        binding.premiumTerms.setOnClickListener(SubscriptionClickListener(this, SubscriptionClickListener.ACTION_RESTORE))
        binding.premiumContinue.setOnClickListener(SubscriptionClickListener(this, ACTION_BUY))
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, DispatchingBackCallback(this, 0))
        updateUi()
    }

    override fun onDestroyView() {
        val billingManager = permissionViewModel.billingManager
        if (billingManager.listener?.fragment === this) billingManager.listener = null
        binding = null
        super.onDestroyView()
    }

    fun hostActivity(): Activity? = activity

    fun contextOrNull(): Context? = context

    fun createInflater(savedInstanceState: Bundle?): LayoutInflater = onGetLayoutInflater(savedInstanceState)

    fun selectProduct(productId: String) {
        selectedProductId = productId
        updateUi()
    }

    /** Marks the selected plan and shows each plan's price, or that billing gave none. */
    fun updateUi() {
        val binding = binding ?: return
        val products = permissionViewModel.infoBillingProducts
        listOf(
            Triple("antitheft_lifetime", binding.planLifetime, binding.priceLifetime),
            Triple("antitheft_monthly_sub", binding.planMonthly, binding.priceMonthly),
            Triple("antitheft_annual_sub", binding.planYearly, binding.priceYearly)
        ).forEach { (productId, plan, price) ->
            plan.setBackgroundResource(
                if (productId == selectedProductId) R.drawable.bg_premium_plan_selected
                else R.drawable.bg_premium_plan_unselected
            )
            price.text = products.firstOrNull { it.billingSubsKey == productId }?.billingProductPrice
                ?: getString(R.string.premium_price_unavailable)
        }
    }

    /** Back to the previous screen; when the splash opened this screen, on to home. */
    fun closeScreen() {
        val navController = findNavController()
        if (permissionViewModel.openedFromSplash) {
            permissionViewModel.openedFromSplash = false
            navController.navigate(
                R.id.resultsScreen, null,
                NavOptions.Builder().setPopUpTo(R.id.adsScreen, true).build()
            )
        } else {
            navController.popBackStack()
        }
    }

    companion object {
        /** Any action other than SubscriptionClickListener's ACTION_ values buys the selected plan. */
        const val ACTION_BUY = 5
    }
}
