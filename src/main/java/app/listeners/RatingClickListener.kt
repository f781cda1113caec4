package app.listeners

import android.content.Intent
import android.net.Uri
import android.view.View
import dinero.tarotgratis.tarotdinero.MainActivity
import dinero.tarotgratis.tarotdinero.R
import dinero.tarotgratis.tarotdinero.Result

class RatingClickListener(val result: Result, val ratingTipo: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        // Star buttons 0–4 pick a rating of 1–5.
        when (ratingTipo) {
            0 -> result.selectCard(1)
            1 -> result.selectCard(2)
            2 -> result.selectCard(3)
            3 -> result.selectCard(4)
            4 -> result.selectCard(5)
            else -> {
                if(result.selectedCount >= 4){
                    result.holder!!.ratingLayout.visibility = View.GONE
                    result.holder!!.ratingStars.visibility = View.GONE
                    result.holder!!.ratingButton.visibility = View.GONE
                    result.holder!!.ratingText.text = result.getString(R.string.tarotrateonlyinfo)
                    val activity = result.activity as MainActivity
                    activity.ratingOpened = true
                    result.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + result.requireContext().packageName)))
                    activity.logEvent(1f, "rated")
                }else{
                    result.holder!!.ratingLayout.visibility = View.GONE
                    result.holder!!.ratingStars.visibility = View.GONE
                    result.holder!!.ratingButton.visibility = View.GONE
                    result.holder!!.ratingText.text = result.getString(R.string.tarotrateonlyinfo)
                    val activity = result.activity as MainActivity
                    activity.logEvent(1f, "rated")
                }
            }
        }
    }
}
