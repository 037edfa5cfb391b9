/*
 * Runs one of many small UI and background chores, chosen by an integer kind; run() switches on
 * kind and casts target to the type that branch expects, so each kind must be paired with a
 * matching target or the cast throws ClassCastException. The secondary constructor wraps a lambda
 * as kind 1. Branches include recreating an activity, showing the soft keyboard, laying out chart
 * axes and bars, settling drawer and side-sheet positions, dispatching lifecycle pause and stop,
 * building an emoji font repository, aborting a muxer and advancing a loader. Kind 17 lays out a
 * graph and then posts a kind 15 task for its graph area, so that area must be a BarChartView. Any
 * kind other than 0 to 28 reaches the else branch, which expects a SensitivityFragment.
 */
package app.gltexture

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.HandlerThread
import android.os.Looper
import android.os.SystemClock
import android.os.Trace
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle

import com.briletix.sleepcenter.graph.GraphView
import com.briletix.sleepcenter.home.HomeFragment
import com.briletix.sleepcenter.settings.sensitivity.SensitivityFragment
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout

import app.billing.BillingManager
import app.chart.AxisKind
import app.chart.AxisView
import app.chart.BarChartView
import app.chart.GraphType
import app.logging.Logger
import app.media.AppUtils
import settings.sensitivity.viewmodel.NoiseLabelAnimatorListener

import java.util.Locale

class RunnableTask(val kind: Int, val target: Any) : Runnable {
  /**
   * Kind 1 invokes the lambda and discards its result.
   */
  constructor(action: () -> Any?) : this(1, action)

  /**
   * Runs its body once per target: the o flag is checked and then set first, so later calls do
   * nothing. It wraps an IllegalStateException in an error with code 7002 and hands it to the
   * internal thread's handler.
   */
  private fun abortMuxer() {
    val t = target as q1.S_2
    if (!t.o) {
      t.o = true
      val listener = t.c
      val g: Long = t.g
      synchronized(B0.i_2::class.java) {
      }
      val locale = Locale.US
      // Example: with g = 5000 the message says no output sample was written in the last 5000
      // milliseconds.
      val s: String = "Abort: no output sample written in the last ${g} milliseconds. DebugTrace: \"Tracing disabled\""
      val e: IllegalStateException = IllegalStateException(s)
      val exception = q1.I_2("Muxer error", e, 7002)
      val internal = (listener.t as q1.a0_2).q
      x0.a_2.l("Internal thread is dead.", internal.h.isAlive)
      val handlerWrapper = internal.i
      val message = x0.r_2.b()
      val handler = handlerWrapper.a
      val shifted: Int = 4 shl 0
      val masked: Int = 4 and 2
      // The message carries what 4, arg1 2, arg2 0 and the wrapped exception as its object.
      message.a = handler.obtainMessage(4, 2, 0, exception)
      message.b()
    }
  }

  override fun run() {
    when (kind) {
      0 -> {
        val t = target as B0.D_2
        val task = B0.A_2(t, 3)
        (t.s_3 as B0.n0_2).d(task)
      }
      1 -> {
        (target as () -> Any?).invoke()
      }
      2 -> {
        val t = target as D0.e_2
        t.z(t.v(), 1028, A4.a_2(12))
        t.x.d()
      }
      3 -> {
        val t: Activity = target as Activity
        // A finishing activity is left alone.
        if (!t.isFinishing) {
          val sdk = Build.VERSION.SDK_INT
          // From API 28 on, recreate() is called directly.
          if (sdk >= 28) {
            t.recreate()
          } else {
            // On API 26 and 27 the relaunch needs the reflective method f; if it is null the check
            // below fails and recreate() runs instead.
            val relaunch = sdk == 26 || sdk == 27
            val relaunchMethod = E.g_2.f
            // Relaunch through the activity thread where possible; every failure falls back to recreate().
            kotlin.run l1@{
              // Entered when the level is not 26 or 27 or the method exists, and at least one of e
              // or d is set.
              if ((!relaunch || relaunchMethod != null) && (E.g_2.e != null || E.g_2.d != null)) {
                val token: Any
                val activityThread: Any
                val application: Application
                val callbacks: E.f_2
                try {
                  // A null token or activity thread leaves the block, and the code falls through
                  // to recreate().
                  token = E.g_2.c.get(t) ?: return@l1
                  activityThread = E.g_2.b.get(t) ?: return@l1
                  application = t.application
                  callbacks = E.f_2(t)
                  // The callbacks are registered before the relaunch; the finally below posts a
                  // second task with the application and these callbacks whether the relaunch
                  // succeeds or throws.
                  application.registerActivityLifecycleCallbacks(callbacks)
                } catch (e: Throwable) {
                  return@l1
                }
                val handler = E.g_2.g
                try {
                  handler.post(f4.o_2(callbacks, 1, token))
                  // On API 26 and 27 the activity thread's relaunch method is invoked reflectively
                  // with the token and default arguments; other levels call recreate() while the
                  // callbacks are registered.
                  val relaunchNow = sdk == 26 || sdk == 27
                  try {
                    if (relaunchNow) {
                      relaunchMethod.invoke(activityThread, token, null, null, 0, false, null, null, false, false)
                    } else {
                      t.recreate()
                    }
                  } finally {
                    handler.post(f4.o_2(application, 2, callbacks))
                  }
                  // Success returns from run(), skipping the trailing recreate(); any throw is
                  // swallowed and falls through to it.
                  return
                } catch (e: Throwable) {
                }
              }
            }
            t.recreate()
          }
        }
      }
      4 -> {
        val t: View = target as View
        // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
        F.b_2.b(t.context, InputMethodManager::class.java).showSoftInput(t, 1)
      }
      5 -> {
        val t = target as B0.h
        val t1 = t.t as F3.e_2?
        if (t1 != null) {
          t1.b(t.u as F3.b_2, t.v_3 as View, true)
        }
      }
      6 -> {
        val t = target as M2.k_2
        val task = B0.o_2(11, t)
        (t.d as N2.h).i(task)
      }
      7 -> {
        val t = target as B0.h0_2
        // c is cleared first; then a(b) runs if the drag helper exists and g() is true, otherwise
        // x(b) runs only when the behavior's z equals 2.
        t.c = false
        val e1: SideSheetBehavior<*> = t.e as SideSheetBehavior<*>
        val dragHelper = app.subtitle.A
        if (dragHelper != null && dragHelper.g()) {
          t.a(t.b)
        } else if (e1.z == 2) {
          e1.x(t.b)
        }
      }
      8 -> {
        (target as P3.d_2).t(true)
      }
      9 -> {
        val t = target as P3.j_2
        val popupShowing: Boolean = t.h.isPopupShowing
        // The current popup state is passed to t() and recorded in m.
        t.t(popupShowing)
        t.m = popupShowing
      }
      10 -> {
        (target as TextInputLayout).v.requestLayout()
      }
      11 -> {
        val t = target as androidx.lifecycle.H_2
        val t1: Int = t.t
        val registry = t.x
        // ON_PAUSE is sent only when t is zero, and u records it; ON_STOP follows only when s is
        // zero and u is set, and v records that. Example: t 0 and s 1 sends only ON_PAUSE; t 1 and
        // s 0 sends ON_STOP only if an earlier run set u.
        if (t1 == 0) {
          t.u = true
          registry.d(Lifecycle.Event.ON_PAUSE)
        }
        if (t.s == 0 && t.u) {
          registry.d(Lifecycle.Event.ON_STOP)
          t.v = true
        }
      }
      12 -> {
        (target as b.l_2).invalidateOptionsMenu()
      }
      13 -> {
        val t = target as b.k_2
        val t1: Runnable? = t.t
        // The stored runnable is cleared right after it runs, so it runs at most once per
        // assignment.
        if (t1 != null) {
          t1.run()
          t.t = null
        }
      }
      14 -> {
        b.m_2.a(target as b.m_2)
      }
      15 -> {
        val t: BarChartView = target as BarChartView
        val view: GraphView = t.parent as GraphView
        // Old bars are removed so repeated passes don't stack them; the overlay is added back
        // last, after all bars.
        t.removeAllViews()
        if (view.type != GraphType.LINE && view.type != GraphType.SMOOTH_LINE && view.type == GraphType.BARS) {
          // Axis spans in data units; if either is zero or negative, no bars are built but the
          // overlay is still re-added.
          val f: Float = view.axisX.maximumValue - view.axisX.minimumValue
          val f1: Float = view.axisY.maximumValue - view.axisY.minimumValue
          if (f > 0.0f && f1 > 0.0f) {
            // f2 and f3 are pixels per data unit. Example: width 400 over an x range 0 to 10 gives
            // f2 = 40.
            var f2: Float = t.width / f
            val f3: Float = t.height / f1
            var barWidth: Float = t.barWidth
            // A negative barWidth means automatic: the width split evenly per value, with the x
            // scale narrowed so the last bar fits. Example: width 400, 4 values, range 0 to 10:
            // barWidth 100, f2 = 30.
            if (barWidth < 0.0f) {
              barWidth = t.width.toFloat() / t.xValues.size
              f2 = (t.width - barWidth) / f
            }
            ArrayList<View>()
            val size: Int = t.xValues.size
            var index = 0
            while (index < size) {
              val floatValue: Float = t.xValues[index].toFloat()
              val floatValue1: Float = t.yValues[index].toFloat()
              var colors: List<Int> = emptyList()
              val list = t.barColors
              // A bar whose colors differ gets no single background color.
              var mixed = false
              if (list != null && !list.isEmpty()) {
                // barColors, when not empty, is indexed per bar, as is yValues, so both must be at
                // least as long as xValues.
                colors = list[index]
                if (!colors.isEmpty()) {
                  val first: Int = colors[0]
                  for (color in colors) {
                    if (color != first) {
                      mixed = true
                      break
                    }
                  }
                }
              }
              val view1: View
              if (mixed) {
                view1 = View(t.context)
              } else {
                view1 = View(t.context)
                view1.setBackgroundColor(if (!colors.isEmpty()) colors[0] else t.barColor)
              }
              t.addView(view1)
              // Left edge in pixels, moved half a bar left when centerBars is set. Example: x 5,
              // min 0, f2 30, barWidth 100, centered: 150 - 50 = 100.
              val f5: Float = (floatValue - view.axisX.minimumValue) * f2 - (if (t.centerBars) barWidth / 2 else 0.0f)
              // index moves on before the next bar's left edge is computed; f6 is null for the
              // last bar.
              index++
              val f6: Float? = if (index < t.xValues.size) {
                (t.xValues[index].toFloat() - view.axisX.minimumValue) * f2 - (if (t.centerBars) barWidth / 2 else 0.0f)
              } else {
                null
              }
              view1.x = f5
              // y grows downward, so the top edge is the height minus the value's scaled distance
              // from the y minimum, truncated to whole pixels.
              view1.y = (t.height - (floatValue1 - view.axisY.minimumValue) * f3).toInt().toFloat()
              // A bar whose neighbour starts more than a pixel further right gets one extra pixel
              // to close rounding gaps; otherwise the width is at least one pixel.
              view1.layoutParams.width = if (f6 != null && f6 > f5 + 1) barWidth.toInt() + 1 else Math.max(1, barWidth.toInt())
              // Height is measured from zero, or from the y minimum when that is positive, plus
              // one pixel. Example: y 4, min 0, f3 20 gives 81.
              view1.layoutParams.height = ((floatValue1 - (if (view.axisY.minimumValue > 0.0f) view.axisY.minimumValue else 0.0f)) * f3).toInt() + 1
            }
          }
        }
        t.addView(t.overlayView)
        t.refreshOverlay()
      }
      16 -> {
        val t: AxisView = target as AxisView
        val type: AxisKind = t.type
        val axisX: AxisKind = AxisKind.X
        val values = t.labelValues
        val axisLine: View = t.axisLine
        val labels = t.labelViews
        val centered: Boolean = t.centerTitle
        val color: Int = t.lineColor
        val margin: Int = t.labelMargin
        val thickness: Int = t.lineWidth
        if (type == axisX) {
          if (t.showLine && thickness > 0) {
            // The X axis line reaches thickness pixels left of the view's edge and is widened by
            // that amount.
            axisLine.x = -thickness.toFloat()
            axisLine.y = 0.0f
            axisLine.layoutParams.width = axisLine.width + thickness
            axisLine.layoutParams.height = thickness
            axisLine.setBackgroundColor(color)
          }
          val view: View? = t.titleView
          if (view != null) {
            if (centered) {
              view.x = (t.width - view.width) / 2.0f
              view.y = (t.height - view.height).toFloat()
            } else {
              view.x = (t.width - view.width).toFloat()
              view.y = (t.height - view.height).toFloat()
            }
          }
          val size = labels.size
          for (i1 in 0 until size) {
            val view1: View = labels[i1]
            val floatValue: Float = values[i1].toFloat()
            val f = t.width.toFloat()
            val max = t.innerMaxValue
            val min = t.innerMinValue
            // Pixels per unit over the inner range; each label is centred on its value. Example:
            // width 300, range 0 to 60, value 30: x = 150 minus half the label width.
            val f3 = f / (max - min)
            // Labels sit below the line by its thickness plus the margin, or by the margin alone
            // when no line is drawn.
            val offset: Int = if (t.showLine && thickness != 0) thickness + margin else margin
            view1.x = (floatValue - min) * f3 - view1.width / 2
            view1.y = offset.toFloat()
            view1.layoutParams.width = view1.width
            view1.layoutParams.height = view1.height
          }
        } else if (t.type == AxisKind.Y) {
          if (t.showLine && thickness > 0) {
            // The Y axis line runs along the right edge of the axis view.
            axisLine.x = (axisLine.width - thickness).toFloat()
            axisLine.y = 0.0f
            axisLine.layoutParams.width = thickness
            axisLine.layoutParams.height = axisLine.height
            axisLine.setBackgroundColor(color)
          }
          val view2: View? = t.titleView
          if (view2 != null) {
            if (centered) {
              view2.x = 0.0f
              view2.y = (t.height - view2.height) / 2.0f
              view2.layoutParams.width = view2.width
              view2.layoutParams.height = view2.height
            } else {
              view2.x = 0.0f
              view2.y = 0.0f
              view2.layoutParams.width = view2.width
              view2.layoutParams.height = view2.height
            }
          }
          val size2 = labels.size
          for (i3 in 0 until size2) {
            val view3: View = labels[i3]
            val floatValue2: Float = values[i3].toFloat()
            val fHeight = t.height / (t.innerMaxValue - t.innerMinValue)
            val offset: Int = if (t.showLine && thickness != 0) thickness + margin else margin
            // Labels are right-aligned against the line, offset by its thickness plus the margin.
            view3.x = (t.width - offset - view3.width).toFloat()
            // Larger values sit higher. Example: height 200, range 0 to 100, value 50, label
            // height 20: f1 = 80, y = 90.
            val f1 = t.height - view3.height - (floatValue2 - t.innerMinValue) * fHeight
            view3.y = view3.height / 2.0f + f1
            view3.layoutParams.width = view3.width
            view3.layoutParams.height = view3.height
          }
        }
        // Every label is shown first, then overlaps are removed; the first and last are hidden if
        // AxisView.isClipped reports them clipped.
        for (label in labels) {
          AppUtils.show(label)
        }
        t.removeOverlaps(labels.toMutableList())
        val list = labels.toMutableList()
        if (!list.isEmpty() && AxisView.isClipped(list.first())) {
          AppUtils.hide(list.first())
          // Dropping the first label before the last check means a single clipped label is hidden
          // once and the last check is skipped.
          list.removeFirst()
        }
        if (!list.isEmpty() && AxisView.isClipped(list.last())) {
          AppUtils.hide(list.last())
          list.removeLast()
        }
      }
      17 -> {
        val t: GraphView = target as GraphView
        // Y axis on the left above the X axis, X axis along the bottom to its right, graph area
        // filling the rest. Example: 500 by 400 view, Y axis 50 wide, X axis 30 tall: graph area
        // at x 50, 450 by 370.
        t.axisX.x = t.axisY.width.toFloat()
        t.axisX.y = t.height.toFloat() - t.axisX.height
        t.axisX.layoutParams.width = t.width - t.axisY.width
        t.axisX.layoutParams.height = t.axisX.height
        t.axisY.x = 0.0f
        t.axisY.y = 0.0f
        t.axisY.layoutParams.width = t.axisY.width
        t.axisY.layoutParams.height = t.height - t.axisX.height
        t.graphArea.x = t.axisY.width.toFloat()
        t.graphArea.y = 0.0f
        t.graphArea.layoutParams.width = t.width - t.axisY.width
        t.graphArea.layoutParams.height = t.height - t.axisX.height
        val graphArea: View = t.graphArea
        // Bars are laid out in a separately posted kind 15 task that runs after this one returns.
        graphArea.post(RunnableTask(15, graphArea))
      }
      18 -> {
        (target as com.google.android.material.timepicker.e_2).m()
      }
      19 -> {
        (target as DrawerLayout).d(false)
      }
      20 -> {
        val t = target as g0.f_2
        val o: Int = t.g.o
        val gravity: Int = t.f
        // Gravity 3 is Gravity.LEFT and 5 is Gravity.RIGHT.
        val fromLeft = gravity == 3
        val drawerLayout: DrawerLayout = t.i
        val view: View?
        val childLeft: Int
        if (fromLeft) {
          view = drawerLayout.e(3)
          // childLeft leaves o pixels of the drawer visible: off-screen by its width plus o on the
          // left, layout width minus o on the right. Example: left drawer 300 wide, o 20:
          // childLeft -280.
          childLeft = (if (view != null) -view.width else 0) + o
        } else {
          view = drawerLayout.e(5)
          childLeft = drawerLayout.width - o
        }
        // The drawer moves only if it is further hidden than childLeft and h(view) returns 0; the
        // opposite drawer is then passed to c.
        if (view != null && ((fromLeft && view.left < childLeft) || (!fromLeft && view.left > childLeft)) && drawerLayout.h(view) == 0) {
          val layoutParams = view.layoutParams as g0.d_2
          t.g.s(view, childLeft, view.top)
          layoutParams.c = true
          drawerLayout.invalidate()
          val view2: View? = drawerLayout.e(if (gravity != 3) 3 else 5)
          if (view2 != null) {
            drawerLayout.c(view2, true)
          }
          if (!drawerLayout.L) {
            val uptimeMillis: Long = SystemClock.uptimeMillis()
            // Action 3 is MotionEvent.ACTION_CANCEL, sent to every child to cancel their touches;
            // L skips this on later runs while it stays true.
            val obtain: MotionEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0)
            val childCount: Int = drawerLayout.childCount
            for (i1 in 0 until childCount) {
              drawerLayout.getChildAt(i1).dispatchTouchEvent(obtain)
            }
            obtain.recycle()
            drawerLayout.L = true
          }
        }
      }
      21 -> {
        val t = target as i0.n_2
        synchronized(t.d) {
          // Nothing is loaded when h is null, checked under the lock d.
          if (t.h == null) {
            return
          }
        }
        try {
          val fontInfo = t.d()
          val resultCode: Int = fontInfo.e
          if (resultCode == 2) {
            synchronized(t.d) {
            }
          }
          // Any non-zero code throws, and the catch below reports it to h; for code 2 the message
          // ends with (2).
          if (resultCode != 0) {
            throw RuntimeException("fetchFonts result is not OK. (" + resultCode + ")")
          }
          val repo: U1.w_2 = try {
            // Trace sections nest, and each endSection sits in a finally so both close even when
            // building fails.
            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
            val typeface = I.g_2.a.l(t.a, arrayOf(fontInfo), 0)
            val buffer = b3.a_2.Q(t.a, fontInfo.a)
            if (buffer == null || typeface == null) {
              throw RuntimeException("Unable to open file.")
            }
            try {
              Trace.beginSection("EmojiCompat.MetadataRepo.create")
              U1.w_2(typeface, w4.c0_2.x(buffer))
            } finally {
              Trace.endSection()
            }
          } finally {
            Trace.endSection()
          }
          // h is read again under the lock and skipped if null; b() runs after success and after
          // failure.
          synchronized(t.d) {
            t.h?.I(repo)
          }
          t.b()
        } catch (e: Throwable) {
          synchronized(t.d) {
            t.h?.H(e)
          }
          t.b()
        }
      }
      22 -> {
        val t: HomeFragment = target as HomeFragment
        try {
          // A null binding makes !! throw, which is caught and logged rather than crashing.
          val binding = t.binding!!
          HomeFragment.animateView(t, binding.startButton, h0.f_2.l)
          val binding1 = t.binding!!
          HomeFragment.animateView(t, binding1.startButton, h0.f_2.m)
        } catch (e4: Exception) {
          e4.printStackTrace()
          Logger.log("ERROR: Animation of the start button failed! " + Unit)
        }
      }
      23 -> {
        val t = target as n0.q_2
        val manager = t.h0_3
        val state = t.v
        // The saved state v is handed to the manager's w and then cleared.
        manager.w.e(state)
        t.v = null
      }

      24 -> {
        abortMuxer()
      }

      25 -> {
        val t = target as q1.X_2
        try {
          // Nothing happens while s is set. Otherwise c adds u, then index l moves through a; at
          // the end it wraps to 0 and q counts a full pass. Example: a of size 3, l 2: l wraps to
          // 0, q rises by one.
          if (!t.d.s) {
            t.d.i()
            t.c += t.d.u
            t.d.m.a()
            val loader = t.d
            loader.k = false
            loader.l++
            if (loader.l == loader.a.size) {
              val first = t.d
              first.l = 0
              first.q++
            }
            val current = t.d
            val item = current.a[current.l] as q1.w_2
            val owner = t.d
            val factory = owner.b
            // The current thread must have a Looper, or !! throws; the new m is built for item l
            // on that looper and started.
            val looper = Looper.myLooper()!!
            val listener = t.d
            owner.m = factory.y(item, looper, listener, listener.c)
            t.d.m.start()
          }
        } catch (e: RuntimeException) {
          // A RuntimeException is reported to the loader wrapped with code 1000.
          t.d.h(q1.I_2.a(1000, e))
        }
      }

      26 -> {
        val t: HandlerThread = target as HandlerThread
        // quitSafely lets messages already due be handled before the looper stops.
        t.quitSafely()
      }

      27 -> {
        val t: BillingManager = target as BillingManager
        // Notifies the manager's listener with the manager itself.
        t.listener.onUpdated(t)
      }

      28 -> {
        (target as CarouselLayoutManager).u0()
      }

      else -> {
        val t: SensitivityFragment = target as SensitivityFragment
        val binding = t.sensitivityBinding!!
        // Fades the noise label to transparent over 1000 ms; the animator is kept in
        // sensitivityAnimator, and the listener receives its events.
        t.sensitivityAnimator = (binding.noiseLabel as TextView).animate().alpha(0.0f).setDuration(1000L).setListener(NoiseLabelAnimatorListener(t))
      }
    }
  }
}
