/*
 * Drives registered Animation2 objects from a repeating main-thread Handler message. start calls
 * start on each animation and posts the first tick after config.frameDelay ms; each tick calls
 * tick on all animations and re-posts itself after frameDelay - 3 ms. When config.paused is set,
 * the next tick drops pending messages and ends the chain, and only start posts again.
 */
package anim;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

import host.BrushHost;

public class TickScheduler {
    private Handler handler;
    private ArrayList<Animation2> ticks;
    private BrushHost config;

    public TickScheduler(BrushHost btconfig){
        this.config = btconfig;
        this.ticks = new ArrayList<Animation2>();

        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Should the scheduler be paused?
                if (config.paused){
                    removeMessages(0);
                    return;
                }

                for (Animation2 tick: ticks){
                    tick.tick();
                }

                // Send the next frame
                sendEmptyMessageDelayed(0, config.frameDelay-3);
            }
        };
    }

    public void start(){
        // With no animations registered, nothing is started or posted.
        if (ticks.size() > 0) {
            for (Animation2 tick: ticks){
                tick.start();
            }
            handler.sendEmptyMessageDelayed(0, config.frameDelay);
        }
    }

    public void stop(){
        handler.removeMessages(0);
        for (Animation2 tick: ticks){
            tick.stop();
        }
    }

    public void clear(){
        ticks.clear();
        // The removed animations do not get a stop call.
        handler.removeMessages(0);
    }

    public void add(Animation2 tick){
        ticks.add(tick);
    }
}
