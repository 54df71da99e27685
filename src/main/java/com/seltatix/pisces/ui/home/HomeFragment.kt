/*
 * Drives the home screen, which loads a horoscope and runs a three-card tarot draw. On each resume
 * the fragment picks three distinct indices into cardImages, shows the card backs and enables the
 * cards. Tapping a card plays a flip animation, and flipCardBack then plays another one. That
 * second animation's end listener shows the drawn face, disables the card and increments
 * clickCount. When the third flip ends, DailyTarotActivity starts with the index list. The nested
 * listener classes share the fragment's randomNumbers, clickCount and binding.
 */
package com.seltatix.pisces.ui.home

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.seltatix.pisces.R
import databinding.FragmentHomeBinding
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance
import utils.Coroutines
import utils.NoConnectivityDialog
import java.util.LinkedHashSet
import java.util.Random

/**
 * Holds 22 drawables. The draw passes indices into this array (0 to 21), not drawable ids, to
 * DailyTarotActivity.
 */
val cardImages = intArrayOf(
    R.drawable.daily_card_the_magiician,
    R.drawable.daily_card_the_priestress,
    R.drawable.daily_card_the_empress,
    R.drawable.daily_card_the_emperor,
    R.drawable.daily_card_the_hierophant,
    R.drawable.daliy_card_the_lovers,
    R.drawable.daily_card_the_chariot,
    R.drawable.daily_card_justice,
    R.drawable.daily_card_the_hermit,
    R.drawable.daily_card_wheel_of_fortune,
    R.drawable.daily_card_strength,
    R.drawable.daily_card_the_hanged_man,
    R.drawable.daily_card_death,
    R.drawable.daily_card_temperance,
    R.drawable.daily_card_the_devil,
    R.drawable.daily_card_the_tower,
    R.drawable.daily_card_the_star,
    R.drawable.daily_card_the_moon,
    R.drawable.daily_card_the_sun,
    R.drawable.daily_card_judgement,
    R.drawable.daily_card_the_world,
    R.drawable.daily_card_the_fool
)

class HomeFragment : Fragment(), ConnectivityListener, KodeinAware {
    override val kodein by closestKodein()
    private val factory: HoroscopeOverviewFactory by instance()
    private lateinit var homeViewModel: HomeViewModel
    lateinit var binding: FragmentHomeBinding

    // The view model reaches this callback through connectivityListener, and it shows a dialog on
    // the activity's fragment manager.
    override fun onNoConnectivity() {
        NoConnectivityDialog().show(requireActivity().supportFragmentManager, "no_connectivity_dialog")
    }

    // This stays null until onResume fills it, so the !! in the click handlers depends on onResume
    // having run before any tap.
    private var randomNumbers: ArrayList<Int>? = null
    // Counts finished flips since the last resume and triggers navigation at 3.
    private var clickCount = 0
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_home,
            container, false
        )
        homeViewModel = ViewModelProvider(viewModelStore, factory).get(
            HomeViewModel::class.java
        )
        binding.setViewModel(homeViewModel)
        binding.setLifecycleOwner(this)
        // The listener is registered before loadHoroscope starts, so a connectivity failure during
        // that load can reach onNoConnectivity.
        homeViewModel.connectivityListener = this
        homeViewModel.loading.value = false
        Coroutines.main { homeViewModel.loadHoroscope() }
        // The observer body is empty, and the layout reads horoscopeData through the binding and
        // its lifecycle owner.
        homeViewModel.horoscopeData.observe(viewLifecycleOwner) {}
        binding.firstCard.setOnClickListener(FirstCardClick(this))
        binding.secondCard.setOnClickListener(SecondCardClick(this))
        binding.thirdCard.setOnClickListener(ThirdCardClick(this))
        return binding.root
    }

    // Each click handler works the same way and differs only in the slot it reads. With
    // randomNumbers [4, 17, 0], the first card gets cardImages[4], the second cardImages[17] and
    // the third cardImages[0].
    class FirstCardClick(fragment: HomeFragment) : View.OnClickListener {
        private val frag: HomeFragment = fragment
        override fun onClick(view: View) {
            val animate = AnimatorInflater.loadAnimator(frag.context, R.animator.card_flip_back)
            animate.setTarget(view)
            animate.start()
            val randomNumber = frag.randomNumbers!![0]
            frag.flipCardBack(view = frag.binding.firstCard, cardImages[randomNumber])
        }
    }


    class SecondCardClick(fragment: HomeFragment) : View.OnClickListener {
        private val frag: HomeFragment = fragment
        override fun onClick(view: View) {
            val animate = AnimatorInflater.loadAnimator(frag.context, R.animator.card_flip_back)
            animate.setTarget(view)
            animate.start()
            val randomNumber = frag.randomNumbers!![1]
            frag.flipCardBack(view = frag.binding.secondCard, cardImages[randomNumber])
        }
    }

    class ThirdCardClick(fragment: HomeFragment) : View.OnClickListener {
        private val frag: HomeFragment = fragment
        override fun onClick(view: View) {
            val animate = AnimatorInflater.loadAnimator(frag.context, R.animator.card_flip_back)
            animate.setTarget(view)
            animate.start()
            val randomNumber = frag.randomNumbers!![2]
            frag.flipCardBack(view = frag.binding.thirdCard, cardImages[randomNumber])
        }
    }

    // The face is applied only when the animation ends. That way the image changes after the flip
    // has played, not before.
    class CardFlipListener(
        view: ImageView, background: Int,
        fragment: HomeFragment
    ) : Animator.AnimatorListener {
        private val frag: HomeFragment = fragment
        private val view: ImageView = view
        private val backResource: Int = background

        override fun onAnimationEnd(animation: Animator) {
            view.setBackgroundResource(backResource)
            // Disabling the flipped card keeps it from being tapped and counted again before the
            // next resume.
            view.isEnabled = false
            frag.clickCount++
            if (frag.clickCount == 3) {
                val intent = Intent(frag.context, DailyTarotActivity::class.java)
                // The ArrayList is passed as a Serializable extra.
                intent.putExtra("randomNumberArray", frag.randomNumbers)
                frag.startActivity(intent)
            }
        }
        override fun onAnimationStart(animation: Animator) {
        }
        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {

        }
    }

    override fun onResume() {
        super.onResume()
        //Set up 3 random number for tarot card
        randomNumbers = ArrayList()
        val randomNum = Random()
        val uniqueNumbers = LinkedHashSet<Int>()
        // The loop keeps drawing until three different values are collected. It always ends
        // because 22 values are available.
        while (uniqueNumbers.size < 3) {
            // Yields values 0 to 21 inclusive, e.g. 0, 7, 21.
            val randomKey = randomNum.nextInt(cardImages.size)
            // Repeated draws are skipped. For example, drawing 5, 5, 9, 2 gives [5, 9, 2].
            if (!uniqueNumbers.contains(randomKey)) {
                uniqueNumbers.add(randomKey)
                randomNumbers!!.add(randomKey)
            }
        }
        // These calls undo what CardFlipListener changed, showing the backs again and re-enabling
        // the cards.
        binding.firstCard.setBackgroundResource(R.drawable.tarot_card_bg)
        binding.secondCard.setBackgroundResource(R.drawable.tarot_card_bg)
        binding.thirdCard.setBackgroundResource(R.drawable.tarot_card_bg)
        binding.firstCard.setEnabled(true)
        binding.secondCard.setEnabled(true)
        binding.thirdCard.setEnabled(true)
        clickCount = 0
    }

    fun flipCardBack(view: ImageView, imageId: Int) {
        //  Get the CardBack image after flipping animation
        val set = AnimatorInflater.loadAnimator(context, R.animator.card_flip_back)
        set.setTarget(view)
        set.start()
        // The listener is bound to this specific view and imageId, so each card gets its own drawn
        // face.
        set.addListener(CardFlipListener(view, imageId, this@HomeFragment))
    }
}
