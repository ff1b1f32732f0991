package com.melravel.antitheftalarm.donottouch.phonesecurity.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.melravel.antitheftalarm.donottouch.phonesecurity.R

/** Binding of fragment_subscription: the premium screen. */
class FragmentSubscriptionBinding(
    private val rootView: ConstraintLayout,
    val premiumClose: AppCompatTextView,
    val planLifetime: LinearLayout,
    val planMonthly: LinearLayout,
    val planYearly: LinearLayout,
    val priceLifetime: AppCompatTextView,
    val priceMonthly: AppCompatTextView,
    val priceYearly: AppCompatTextView,
    val premiumContinue: AppCompatButton,
    val premiumTerms: AppCompatTextView
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentSubscriptionBinding = FragmentSubscriptionBinding(
            view as ConstraintLayout,
            view.findViewById(R.id.premium_close),
            view.findViewById(R.id.plan_lifetime),
            view.findViewById(R.id.plan_monthly),
            view.findViewById(R.id.plan_yearly),
            view.findViewById(R.id.price_lifetime),
            view.findViewById(R.id.price_monthly),
            view.findViewById(R.id.price_yearly),
            view.findViewById(R.id.premium_continue),
            view.findViewById(R.id.premium_terms)
        )
    }
}
