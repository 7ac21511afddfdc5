/*
 * Bottom-sheet dialog for choosing the beat setting as two numbers on CalendarView pickers, seeded
 * from the SPUtil keys leftNum and rightNum. The pickers report string values, which are parsed
 * into local counters. Only the confirm button passes those counters to the CallBack given through
 * setCallBack. The dialog does not write the values back to SPUtil, so the caller has to save
 * them. setCallBack must be called before the user confirms, or confirming only closes the dialog.
 */
package com.gardalix.metronome.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import com.gardalix.metronome.R
import com.gardalix.metronome.util.Constant
import com.gardalix.metronome.view.CalendarView
import com.gardalix.module_base.util.PrintLog
import com.gardalix.module_base.util.SPUtil

class ChoicePaiHaoDialog(context: Context) : Dialog(context, R.style.NoBackGroundDialog) {
    private var method: (() -> Unit)? = null
    private lateinit var leftCaleV:CalendarView
    private var leftNum = 0
    private lateinit var rightCaleV:CalendarView
    private var rightNum = 0
    private var mCallBack: CallBack? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_choice_p_h)
        // Back presses and outside taps cannot close the dialog, so only the two buttons end it.
        setCancelable(false)
        val params = window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT  //设置对话框宽度为屏幕宽度
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT //设置对话框高度为自适应
        params?.gravity = Gravity.BOTTOM
        leftCaleV = findViewById(R.id.left_data)
        rightCaleV = findViewById(R.id.right_data)

        // The select listeners update these locals, not the fields, and the confirm button sends
        // these locals.
        var leftNum = SPUtil.getInstance().getInt("leftNum")
        var rightNum = SPUtil.getInstance().getInt("rightNum")
        leftCaleV.setData(
            mutableListOf(
                "1","2","3","4","5","6","7","8","9","10",
                "11","12","13","14","15","16"
            )
        )
        // The right picker offers only 1, 2, 4 and 6.
        rightCaleV.setData(
            mutableListOf(
                "1","2","4","6"
            )
        )

        // A stored value of zero or less is replaced by the default constant for the initial
        // selection.
        if (leftNum>0){
            leftCaleV.setSelected(leftNum)
        }else{
            leftCaleV.setSelected(Constant.MR_LEFT_VALUE)
        }
        if (rightNum>0){
            rightCaleV.setSelected(rightNum)
        }else{
            rightCaleV.setSelected(Constant.MR_RIGHT_VALUE)
        }

        // Cancel closes the dialog without calling the callback, so the caller keeps its previous
        // values.
        findViewById<View>(R.id.dialog_no).setOnClickListener { view ->
            dismiss()
        }
        findViewById<View>(R.id.dialog_yes).setOnClickListener {
            mCallBack?.callBack(leftNum,rightNum)
            dismiss()
        }
        leftCaleV.setOnSelectListener {
            // The picker returns the label text, so "12" becomes 12; every label is digits only,
            // so toInt cannot fail on these lists.
            leftNum = it.toInt()
            PrintLog.logD("leftCaleV\t${leftNum}")
        }
        rightCaleV.setOnSelectListener {
            rightNum = it.toInt()
        }
    }


    private fun getResults(method: () -> Unit) {
        this.method = { method() }
    }

    interface CallBack {
        fun callBack(leftNum: Int,rightNum: Int)
    }

    fun setCallBack(callBack: CallBack) {
        this.mCallBack = callBack
    }

    fun logDebug(method: () -> String) {
    }
}
