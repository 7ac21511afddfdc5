/*
 * Runs the home screen of the metronome. It hosts a two-page ViewPager: page one shows and sets
 * the tempo and page two plays it. It also wires the start/stop button, the time-signature label,
 * the sound, vibration and torch toggles, a button that applies the BPM returned by TimeUtils, and
 * two saved presets shown as animated text chips in rightContent. State is shared through
 * playState, backPlayState, the stored leftNum, rightNum and nowMusicType values, and the preset
 * arrays and chip texts. onCreateView must run before onViewCreated because it stores the context
 * and binding that every later call reads.
 */
package com.gardalix.metronome.ui.home

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.gardalix.metronome.R
import com.gardalix.metronome.databinding.FragmentHomeBinding
import com.gardalix.metronome.dialog.ChoicePaiHaoDialog
import com.gardalix.metronome.dialog.LinkPageDialog
import com.gardalix.metronome.play.SoundUtil
import com.gardalix.metronome.util.AnimationStart
import com.gardalix.metronome.util.AutoOpenVipUtils
import com.gardalix.metronome.util.Constant
import com.gardalix.metronome.util.NowChoiceMusicTool
import com.gardalix.metronome.view.MetronomeView
import com.gardalix.module_admin.OpenVipActivity
import com.gardalix.module_admin.PersonalActivity
import com.gardalix.module_admin.bean.LoginBean
import com.gardalix.module_base.ActivityModule
import com.gardalix.module_base.util.DeviceUtils
import com.gardalix.module_base.util.FlashUtils
import com.gardalix.module_base.util.NullUtils
import com.gardalix.module_base.util.PrintLog
import com.gardalix.module_base.util.SPUtil
import com.gardalix.module_base.util.SaveBPMUtil
import com.gardalix.module_base.util.TimeUtils
import com.gardalix.module_base.util.TipHelper

/**
 * The fragment is its own click listener, so onClick handles every button wired in onViewCreated
 * and loadUserData, choosing the action by view id.
 */
class HomeFragment : Fragment(), View.OnClickListener {

    private var _binding: FragmentHomeBinding? = null
    /**
     * _binding is set in onCreateView, so reading binding before that throws NullPointerException.
     */
    private val binding get() = _binding!!
    // true while the torch / vibration is off: the next tap turns it on (see icon2, icon3)
    private var lightSwitch = true
    private var zhenDSwitch = true
    /**
     * Each animator field holds only the most recently started animator of its kind.
     */
    private var mFadeOutObjectAnimator: ObjectAnimator? = null
    private var mFadeInObjectAnimator: ObjectAnimator? = null
    private lateinit var homeViewModel: HomeViewModel
    /**
     * Holds the last sound index chosen with icon1, kept within 1..groupMusic.size.
     */
    private var nowMusicType = 0

    // 播放状态 0：停止；1：正在播放；
    private var playState = 0
    // 后台播放状态 0：停止；1：正在播放；
    private var backPlayState = 0
    /**
     * Each preset array is read from SaveBPMUtil with index 0 as the left number, 1 as the right
     * number and 2 as the BPM. save_bpm treats index 3 below zero as a free slot. The arrays are
     * re-read before each use.
     */
    private lateinit var saveOneData: IntArray
    private lateinit var saveTwoData: IntArray
    private var myContext: Context? = null
    /**
     * myContext is set in onCreateView, so mContext throws if read before that.
     */
    private val mContext get() = myContext!!

    // After a restore the pager shows the pages kept by childFragmentManager, so those are used.
    private val pageOneFragment by lazy {
        // When childFragmentManager holds no such page, the shared instance from PageOneFragment
        // is used, so the adapter and the callbacks refer to the same object.
        childFragmentManager.fragments.firstOrNull { it is PageOneFragment } as PageOneFragment?
            ?: PageOneFragment.pageOneFragmentInstance
    }
    private val pageTwoFragment by lazy {
        childFragmentManager.fragments.firstOrNull { it is PageTwoFragment } as PageTwoFragment?
            ?: PageTwoFragment.pageTwoFragmentInstance
    }

    private val autoOpenVipUtils by lazy {
        // requireActivity throws unless the fragment is attached, so this must first be used while
        // attached.
        AutoOpenVipUtils().initTimeUtils(requireActivity())
    }
    /**
     * Below Lollipop a plain NullUtils stands in for FlashUtils, and the torch callbacks also
     * check the SDK level before calling it.
     */
    private val flashUtils: NullUtils<String> by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            FlashUtils().init(mContext)
        } else {
            NullUtils<String>()
        }
    }
    /**
     * Built on first use in onCreateView, after onCreate has restored any kept pages.
     */
    private val fragments: List<Fragment> by lazy { listOf(pageOneFragment, pageTwoFragment) }

    private var mTopTextView: TextView? = null
    private var mBottomTextView: TextView? = null

    /**
     * Built once and reused. Its content view is set only once, so the overridden show() rewrites
     * the prompt text from the current deleteItem each time it opens.
     */
    private val deleteItemDialog by lazy {
        object : Dialog(mContext, R.style.NoBackGroundDialog) {
            override fun show() {
                super.show()
                findViewById<TextView>(R.id.delete_text).text = "需要删除${deleteItem}吗？"
            }
        }.apply {
            setContentView(R.layout.dialog_delete_item)
            // Not cancelable, so only dialog_no or delete_btn closes it.
            setCancelable(false)
            window?.attributes?.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
            }
            findViewById<View>(R.id.dialog_no).setOnClickListener {
                dismiss()
            }
            findViewById<View>(R.id.delete_btn).setOnClickListener {
                // The marker makes changeLayoutData remove the matching slot instead of applying
                // it. For example, "4/4\t\t120" becomes "4/4\t\t120__deleteItem".
                changeLayoutData(deleteItem + "__deleteItem")
                // The chips are detached first because initItemData adds them again, and adding a
                // view that already has a parent throws.
                binding.rightContent.removeAllViews()
                initItemData()
                dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        myContext = context
        homeViewModel =
            ViewModelProvider(this).get(HomeViewModel::class.java)

        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // The observer body is empty, so text changes have no effect on the screen.
        homeViewModel.text.observe(viewLifecycleOwner) {
        }
        // This reads the lazy fragments for the first time, after the binding is inflated and
        // after any kept pages are restored.
        initViewPage()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.userLogin.setOnClickListener(this)
        binding.startPaly.setOnClickListener(this)
        binding.jiePaiData.setOnClickListener(this)
        binding.openVipBtn.setOnClickListener(this)
        binding.icon1.setOnClickListener(this)
        binding.icon2.setOnClickListener(this)
        binding.icon3.setOnClickListener(this)
        binding.icon4.setOnClickListener(this)
        binding.saveBpm.setOnClickListener(this)
        // backPlayState records that playback was running before the stop resets playState to 0,
        // so reStartCallBack can resume it later.
        pageTwoFragment.stopAll {
            if (playState == 1) {
                backPlayState = playState
            }
            stopOrStart(false)
        }
        pageTwoFragment.setCallBack(object : PageTwoFragment.CallBack {
            // A BPM from page two is applied to page one together with the stored right number,
            // then echoed back so both pages show the same value.
            override fun resumeCallBack(bpmValue: Int) {
                val rightNum = SPUtil.getInstance().getInt("rightNum")
                pageOneFragment.resumeMV(bpmValue, rightNum)
                pageTwoFragment.setBPM(bpmValue)
            }

            override fun reStartCallBack() {
                // Resumes only playback that stopAll interrupted, and clears the flag so it
                // resumes once.
                if (backPlayState != 0) {
                    stopOrStart(true)
                    backPlayState = 0
                }
            }
        })
        // Must come before initItemData, which attaches the two chips this call creates.
        this.initItemView()

        var leftNum = SPUtil.getInstance().getInt("leftNum")
        var rightNum = SPUtil.getInstance().getInt("rightNum")
        // The defaults apply only when both stored values are non-positive. If just one is, the
        // label shows it as stored.
        if (leftNum <= 0 && rightNum <= 0) {
            leftNum = Constant.MR_LEFT_VALUE
            rightNum = Constant.MR_RIGHT_VALUE
        }
        binding.jiePaiData.text = "$leftNum/$rightNum"
        // The link dialog opens only when ActivityModule.isFirstInto is set.
        if (ActivityModule.isFirstInto) {
            LinkPageDialog(mContext).show()
        }
        this.initItemData()
        this.loadUserData()
    }

    /**
     * The chip texts use the format "left/right\t\tbpm" and serve as the keys that
     * changeLayoutData matches against the presets.
     */
    private var topText = ""
    private var bottomText = ""
    /**
     * Creates the two preset chips detached from any parent, sharing one LayoutParams with a 6dp
     * top margin. A tap applies the chip's preset, and a long press asks whether to delete it.
     */
    private fun initItemView() {
        val margin = DeviceUtils.dp2px(mContext, 6f)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.apply {
            setMargins(0, margin, 0, 0)
        }
        mTopTextView = TextView(context).apply {
            setTextColor(Color.parseColor("#FF3F86D6"))
            textSize = DeviceUtils.dp2px(mContext, 5f).toFloat()
            width = DeviceUtils.dp2px(mContext, 85f)
            height = DeviceUtils.dp2px(mContext, 33f)
            setBackgroundResource(R.drawable.home_add_data_bg2)
            gravity = Gravity.CENTER
            layoutParams = params
        }
        mTopTextView!!.setOnClickListener {
            changeLayoutData(topText)
        }
        // Returning true consumes the long press, so the tap handler does not also run.
        mTopTextView!!.setOnLongClickListener {
            deleteItem = topText
            deleteItemDialog.show()
            true
        }
        mBottomTextView = TextView(context).apply {
            setTextColor(Color.parseColor("#FF3F86D6"))
            textSize = DeviceUtils.dp2px(mContext, 5f).toFloat()
            width = DeviceUtils.dp2px(mContext, 85f)
            height = DeviceUtils.dp2px(mContext, 33f)
            setBackgroundResource(R.drawable.home_add_data_bg2)
            gravity = Gravity.CENTER
            layoutParams = params
        }
        mBottomTextView!!.setOnClickListener {
            changeLayoutData(bottomText)
        }

        mBottomTextView!!.setOnLongClickListener {
            deleteItem = bottomText
            deleteItemDialog.show()
            true
        }
    }

    /**
     * Text of the chip waiting for delete confirmation.
     */
    internal var deleteItem = ""
    /**
     * Checks slot one, then slot two, each by testing whether showText contains all three stored
     * numbers as substrings, and the first matching slot wins. With the delete marker the slot is
     * removed. Otherwise playback stops, page one takes the BPM and right number, the signature is
     * stored, and page two is synced. For example, slot one {4,4,120} matches "4/4\t\t120".
     */
    internal fun changeLayoutData(showText: String) {
        saveOneData = SaveBPMUtil.getToOne()
        if (showText.contains(saveOneData[0].toString())
                && showText.contains(saveOneData[1].toString())
                && showText.contains(saveOneData[2].toString())) {
            if (showText.contains("deleteItem")) {
                SaveBPMUtil.removeToOne()
                return
            }
            // Playback stops before the preset is applied and is not restarted here.
            stopOrStart(false)
            pageOneFragment.resumeMV(saveOneData[2], saveOneData[1])
            binding.jiePaiData.text = "${saveOneData[0]}/${saveOneData[1]}"
            SPUtil.getInstance().putInt("leftNum", saveOneData[0])
            SPUtil.getInstance().putInt("rightNum", saveOneData[1])
            // Page two reads the BPM back from page one after resumeMV, so both show the value
            // page one now holds.
            pageTwoFragment.setBPM(pageOneFragment.showValueBPM())
            return
        }
        // Slot two is read only when slot one did not match.
        saveTwoData = SaveBPMUtil.getToTwo()
        if (showText.contains(saveTwoData[0].toString())
            && showText.contains(saveTwoData[1].toString())
            && showText.contains(saveTwoData[2].toString())) {
            if (showText.contains("deleteItem")) {
                SaveBPMUtil.removeToTwo()
                return
            }
            stopOrStart(false)
            pageOneFragment.resumeMV(saveTwoData[2], saveTwoData[1])
            binding.jiePaiData.text = "${saveTwoData[0]}/${saveTwoData[1]}"
            SPUtil.getInstance().putInt("leftNum", saveTwoData[0])
            SPUtil.getInstance().putInt("rightNum", saveTwoData[1])
            pageTwoFragment.setBPM(pageOneFragment.showValueBPM())
            return
        }
        // With no match nothing changes. Only the text and both slots are logged.
        PrintLog.logD("changeLayoutData\t$showText")
        PrintLog.logD("-----${saveOneData[0]}-----${saveOneData[1]}-----${saveOneData[2]}")
        PrintLog.logD("-----${saveTwoData[0]}-----${saveTwoData[1]}-----${saveTwoData[2]}")
    }

    private fun initViewPage() {
        // With two pages and a limit equal to the page count, both pages stay created while
        // swiping, so the callbacks into them reach live fragments.
        binding.homeViewPager.offscreenPageLimit = fragments.size
        binding.homeViewPager.adapter =
            object : FragmentPagerAdapter(childFragmentManager) {
                override fun getItem(position: Int): Fragment {
                    return fragments[position]
                }

                override fun getCount(): Int {
                    return fragments.size
                }
            }
        // setOnPageChangeListener replaces any listener set earlier on this pager.
        binding.homeViewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Moves the page indicator. Opening page two also pushes page one's current BPM to it.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    binding.yuanPage1.isSelected = true
                    binding.yuanPage2.isSelected = false
                } else {
                    binding.yuanPage1.isSelected = false
                    binding.yuanPage2.isSelected = true
                    // 刷新总拍节
                    pageTwoFragment.setBPM(pageOneFragment.showValueBPM())
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        binding.yuanPage1.isSelected = true
    }

    /**
     * Each number the dialog returns is checked separately, and a non-positive one is replaced
     * with its default. Playback stops, then the label and the stored values change. The BPM is
     * left alone, while rightNum is read later by resumeCallBack and icon4.
     */
    private fun showDialog() {
        ChoicePaiHaoDialog(mContext)
            .also {
                it.setCallBack(object : ChoicePaiHaoDialog.CallBack {
                    override fun callBack(leftNum: Int, rightNum: Int) {
                        var left = leftNum
                        var right = rightNum
                        if (left <= 0) {
                            left = Constant.MR_LEFT_VALUE
                        }
                        if (right <= 0) {
                            right = Constant.MR_RIGHT_VALUE
                        }
                        stopOrStart(false)
                        binding.jiePaiData.text = "$left/$right"
                        SPUtil.getInstance().putInt("leftNum", left)
                        SPUtil.getInstance().putInt("rightNum", right)
                    }
                })
            }
            .show()
    }

    override fun onResume() {
        super.onResume()
        var musicType = SPUtil.getInstance().getInt("nowMusicType")
        // 0 means no sound has been picked yet, so the label shows 1.
        if (musicType == 0) {
            musicType = 1
        }
        binding.musicStyle.text = "$musicType"
        // Re-arms the VIP timer that onPause cancelled, but only while playback is running.
        if (playState == 1) {
            autoOpenVipUtils.autoOpenVipPage()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Stops playback and the animation, and resets playState so a new view starts in the
        // stopped state.
        pageTwoFragment.stopPlay()
        AnimationStart.instance.close()
        playState = 0
    }

    override fun onPause() {
        super.onPause()
        autoOpenVipUtils?.cancel()
    }

    private fun stopOrStart(isStart: Boolean) {
        // playState guards both branches. Starting while playing or stopping while stopped does
        // nothing, so callers may call this freely.
        if (isStart && playState == 0) {
            binding.startPaly.setImageResource(R.mipmap.home_stop_btn)
            // setData runs before showValueBPM is read on the next line, so page two starts with
            // page one's current value.
            pageOneFragment.setData()
            pageTwoFragment.startPlay(pageOneFragment.showValueBPM())
            AnimationStart.instance.startMetronome()
            playState = 1
            // The auto VIP timer runs only while playing: it is armed here and cancelled on stop.
            autoOpenVipUtils.autoOpenVipPage()
            PrintLog.logI("start play")
        } else if (!isStart && playState == 1) {
            binding.startPaly.setImageResource(R.mipmap.home_start_btn)
            pageTwoFragment.stopPlay()
            AnimationStart.instance.stopMetronome()
            playState = 0
            autoOpenVipUtils.cancel()
            PrintLog.logI("stop play")
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.open_vip_btn -> {
                startActivity(Intent(context, OpenVipActivity::class.java))
            }
            R.id.user_login -> {
                startActivity(Intent(context, PersonalActivity::class.java))
            }
            R.id.start_paly -> {
                if (playState == 0) {
                    stopOrStart(true)
                } else {
                    stopOrStart(false)
                }
            }
            R.id.jie_pai_data -> {
                showDialog()
            }
            R.id.icon1 -> {
                // Cycles the sound index with wraparound. For example, with 3 groups a stored 3
                // becomes 4, which is past 3, so it wraps to 1. A stored 0 becomes 1. A preview
                // plays only while stopped.
                nowMusicType = SPUtil.getInstance().getInt("nowMusicType") + 1
                if (nowMusicType > NowChoiceMusicTool.groupMusic.size) {
                    nowMusicType = 1
                }
                binding.musicStyle.text = "$nowMusicType"
                SPUtil.getInstance().putInt("nowMusicType", nowMusicType)
                if (playState == 0) {
                    SoundUtil.getInstance(mContext).playSound(nowMusicType)
                }
            }
            R.id.icon2 -> {
                // When the switch is on, a 200 ms vibration confirms the change. The flipped value
                // is then passed to page one.
                if (zhenDSwitch) {
                    TipHelper.Vibrate(activity, 200)
                    binding.icon2.setImageResource(R.mipmap.home_top_icon2)
                } else {
                    binding.icon2.setImageResource(R.mipmap.home_top_icon2_off)
                }
                zhenDSwitch = !zhenDSwitch
                pageOneFragment.setCallBack(zhenDSwitch, object : MetronomeView.ShortTimeVibrationCallBack {
                        override fun callBack() {
                            // The vibration is posted with runOnUiThread, so the view callback may
                            // fire on any thread.
                            activity?.runOnUiThread {
                                TipHelper.Vibrate(activity, 200)
                            }
                        }
                    })
            }
            R.id.icon3 -> {
                // The icon changes first, then the flipped value and the torch callbacks go to
                // page one. The flash calls repeat the SDK check.
                if (lightSwitch) {
                    binding.icon3.setImageResource(R.mipmap.home_top_icon3)
                } else {
                    binding.icon3.setImageResource(R.mipmap.home_top_icon3_off)
                }
                lightSwitch = !lightSwitch
                pageOneFragment.setLightCallBack(lightSwitch,
                    object : MetronomeView.LightCallBack {
                        override fun openLightCallBack() {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                flashUtils.open()
                            }
                        }

                        override fun closeLightCallBack() {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                flashUtils.close()
                            }
                        }
                    })
            }
            R.id.icon4 -> {
                // Playback stops first. Only a positive BPM from TimeUtils is applied, together
                // with the stored right number, but the vibration confirms the tap in every case.
                stopOrStart(false)
                val bpm = TimeUtils.getBPM()
                if (bpm > 0) {
                    val rightNum = SPUtil.getInstance().getInt("rightNum")
                    pageOneFragment.resumeMV(bpm, rightNum)
                    pageTwoFragment.setBPM(bpm)
                }
                TipHelper.Vibrate(activity, 200)
            }
            R.id.save_bpm -> {
                // Saves to the first free slot. If both are full, slot two's data moves to slot
                // one and the new preset goes into slot two, dropping the oldest. For example,
                // with {3,4,90} and {4,4,120} saved, saving 6/8 at 100 leaves {4,4,120} and
                // {6,8,100}.
                saveOneData = SaveBPMUtil.getToOne()
                val leftNum = SPUtil.getInstance().getInt("leftNum")
                val rightNum = SPUtil.getInstance().getInt("rightNum")
                val showValueBPM = pageOneFragment.showValueBPM()
                // Same format as initItemData, for example "4/4\t\t120", because changeLayoutData
                // matches chips by their text.
                val data: String = leftNum.toString() +
                        "/" + rightNum + "\t\t" + showValueBPM
                if (saveOneData[3] < 0) {
                    SaveBPMUtil.saveToOne(leftNum, rightNum, showValueBPM, 1)
                    addItemData(data)

                } else {
                    saveTwoData = SaveBPMUtil.getToTwo()
                    if (saveTwoData[3] < 0) {
                        SaveBPMUtil.saveToTwo(leftNum, rightNum, showValueBPM, 1)
                        addItemData(data)
                    } else {
                        SaveBPMUtil.saveToOne(saveTwoData[0], saveTwoData[1], saveTwoData[2], saveTwoData[3])
                        SaveBPMUtil.saveToTwo(leftNum, rightNum, showValueBPM, 1)
                        addItemData(data)
                    }
                }
            }
        }
    }

    /**
     * Attaches a chip for each slot whose left number is above 0. The chips must not already be
     * children, so the delete handler clears rightContent before calling this.
     */
    internal fun initItemData() {
        saveOneData = SaveBPMUtil.getToOne()
        saveTwoData = SaveBPMUtil.getToTwo()
        if (saveOneData[0] > 0) {
            topText = "${saveOneData[0]}/${saveOneData[1]}\t\t${saveOneData[2]}"
            mTopTextView?.text = topText
            binding.rightContent.addView(mTopTextView)
        }
        if (saveTwoData[0] > 0) {
            bottomText = "${saveTwoData[0]}/${saveTwoData[1]}\t\t${saveTwoData[2]}"
            mBottomTextView?.text = bottomText
            binding.rightContent.addView(mBottomTextView)
        }
    }


    /**
     * Chooses the chip by how many children rightContent has. With none, the top chip is used.
     * With one, the chip that is not attached is used. With two, child 0 slides out, its text
     * variable takes the data, and startOutAnim brings it back in.
     */
    private fun addItemData(data: String) {
        val viewSize = binding.rightContent.childCount
        val mTopTextView = mTopTextView!!
        val mBottomTextView = mBottomTextView!!
        when {
            viewSize <= 0 ->
                if (isInRightContent(viewSize, mTopTextView)) {
                    startInAnim(mBottomTextView, data)
                    bottomText = data
                } else {
                    startInAnim(mTopTextView, data)
                    topText = data
                }
            viewSize < 2 ->
                if (isInRightContent(viewSize, mBottomTextView)) {
                    startInAnim(mTopTextView, data)
                    topText = data
                } else {
                    startInAnim(mBottomTextView, data)
                    bottomText = data
                }
            else -> {
                startOutAnim(binding.rightContent.getChildAt(0) as TextView, data)
                if (binding.rightContent.getChildAt(0) == mTopTextView) {
                    topText = data
                } else {
                    bottomText = data
                }
            }
        }
        PrintLog.logD("addItemData+$viewSize")
    }

    /**
     * Compares the first viewSize children of rightContent with textView by identity.
     */
    private fun isInRightContent(viewSize: Int, textView: TextView): Boolean {
        repeat(viewSize) {
            if (binding.rightContent.getChildAt(it) == textView) {
                return true
            }
        }
        return false
    }

    /**
     * Slides the view up from 0 to -150 over 500 ms while alpha = 1 + v/150 falls from 1 to 0. The
     * check 1 - v/150 >= 2 holds only at v = -150, so on the last frame the view is removed. With
     * one child left, the chip that is not attached, usually this same view, fades back in with
     * data.
     */
    private fun startOutAnim(textView: TextView, data: String) {
        mFadeOutObjectAnimator = ObjectAnimator.ofFloat(textView, "translationY", 0f, -150f)
        mFadeOutObjectAnimator!!.duration = 500
        mFadeOutObjectAnimator!!.addUpdateListener { animation ->
            val animatedValue = (animation.animatedValue as Float)
            textView.alpha = 1 + animatedValue / 150
            // 移出动画结束后再移除并把新数据移入
            if (1 - animatedValue / 150 >= 2) {
                binding.rightContent.removeView(textView)
                val viewSize = binding.rightContent.childCount
                if (isInRightContent(viewSize, mTopTextView!!)) {
                    startInAnim(mBottomTextView!!, data)
                } else {
                    startInAnim(mTopTextView!!, data)
                }
            }
        }
        mFadeOutObjectAnimator!!.start()
    }

    private fun startInAnim(textView: TextView, data: String) {
        // The view starts 150 px below its place and rises into position after a 100 ms delay.
        mFadeInObjectAnimator = ObjectAnimator.ofFloat(textView, "translationY", 150f, 0f)
        mFadeInObjectAnimator?.duration = 500
        mFadeInObjectAnimator?.startDelay = 100
        mFadeInObjectAnimator?.addUpdateListener { animation ->
            val animatedValue = (animation.animatedValue as Float)
            textView.alpha = 1 - animatedValue / 150
            // The value runs from 150 down to 0, so alpha goes from 0 to 1. The first frame need
            // not fall exactly on 150, so the view is added and given its text on the first frame
            // that finds it without a parent, when the fade-in starts. It is added only if it is
            // not already a child, because adding a view that already has a parent throws.
            if (textView.parent == null) {
                if (!isInRightContent(binding.rightContent.childCount, textView)) {
                    binding.rightContent.addView(textView)
                    textView.text = data
                }
            }
        }
        mFadeInObjectAnimator?.start()
    }

    private fun loadUserData() {
        // Bound to the view lifecycle. With a null bean or vip at 0 or below, the button shows the
        // offer and opens OpenVipActivity. With vip above 0 its listener is removed, so tapping
        // does nothing.
        LoginBean.liveData.observe(viewLifecycleOwner, Observer<LoginBean?> { bean ->
            if (bean == null) {
                binding.openVipText.text = "尊享VIP会员"
                binding.openVipBtn.setOnClickListener(this@HomeFragment)
            } else {
                if (bean.vip > 0) {
                    binding.openVipText.text = "您是VIP会员"
                    binding.openVipBtn.setOnClickListener(null)
                } else {
                    binding.openVipText.text = "尊享VIP会员"
                    binding.openVipBtn.setOnClickListener(this@HomeFragment)
                }

            }
        })
    }
}
