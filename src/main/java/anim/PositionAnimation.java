/*
 * Moves an AnimationTarget along a path of timed x/y keyframes. parse reads Position elements from
 * an XmlPullParser into the keyframe list and records the largest keyframe time as the duration.
 * update then maps a time onto that list, interpolating linearly between neighbouring keyframes,
 * and calls target.setPosition only when the point differs from the last one sent. Keyframes stay
 * in XML order, and update assumes that order rises in time.
 */
package anim;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import engine.AnimationTarget;
import expr.Coordinate;

public class PositionAnimation extends Animation2 {
    private AnimationTarget target;
    private ArrayList<Keyframe> keyframes;
    /**
     * Largest keyframe time parsed so far; stays 0 until parse adds a keyframe.
     */
    private long duration;
    /**
     * Last position handed to the target, with -1 meaning none sent yet; update compares against
     * these to skip repeat setPosition calls, so a first point of exactly (-1, -1) is not sent.
     */
    private float lastX;
    private float lastY;

    public static class Keyframe {
        public long time;
        public Coordinate xPos;
        public Coordinate yPos;

        public Keyframe(Coordinate x, Coordinate y, long t){
            this.xPos = x;
            this.yPos = y;
            this.time = t;
        }
    }

    public PositionAnimation(AnimationTarget t){
        this.target = t;
        this.keyframes = new ArrayList<Keyframe>();
        this.lastX = -1f;
        this.lastY = -1f;
    }

    private void addKeyframe(Coordinate xPos, Coordinate yPos, long time){
        Keyframe kf = new Keyframe(xPos, yPos, time);
        keyframes.add(kf);
    }

    @Override
    public void update(long time) {
        // Before the first keyframe, interpolation starts from (0, 0) at time 0.
        long prevTime = 0;
        float prevX = 0;
        float prevY = 0;
        // If time is past every keyframe, or there are none, the loop ends without any call and
        // the target keeps its last position.
        for (int i = 0, l = keyframes.size(); i < l; i++){
            Keyframe kf = keyframes.get(i);
            // before -> continue
            if (time > kf.time){
                // A keyframe already passed becomes the start point for interpolating toward the
                // next one.
                prevX = kf.xPos.getValue();
                prevY = kf.yPos.getValue();
                prevTime = kf.time;
                continue;
            }
            // exact keyframe time -> keyframe values
            if (time == kf.time){
                // Only notify the target when the values changed
                if (!Float.valueOf(kf.xPos.getValue()).equals(lastX) || !Float.valueOf(kf.yPos.getValue()).equals(lastY)){
                    // Float.equals compares bit patterns, so NaN matches NaN while 0.0 and -0.0
                    // count as different.
                    target.setPosition(kf.xPos.getValue(), kf.yPos.getValue());
                    lastX = kf.xPos.getValue();
                    lastY = kf.yPos.getValue();
                }
                // Returning stops the scan, so later keyframes are never read.
                return;
            }
            // middle -> interpolate between last and current keyframe
            float f = (float) (time - prevTime) / (float)(kf.time - prevTime);
            float newX = prevX + (kf.xPos.getValue() - prevX) * f;
            float newY = prevY + (kf.yPos.getValue() - prevY) * f;

            // Only notify the target when the values changed
            if (!Float.valueOf(newX).equals(lastX) || !Float.valueOf(newY).equals(lastY)){
                target.setPosition(newX, newY);
                lastX = newX;
                lastY = newY;
            }
            return;
        }
    }

    /**
     * Reads Position keyframes (x, y, time) until the closing PositionAnimation tag.
     */
    @Override
    public boolean parse(XmlPullParser parser) {
        try {
            int type;
            // Reading ends at the closing PositionAnimation tag (true) or, if it never comes, at
            // end of document (false).
            while ((type = parser.next()) != XmlPullParser.END_DOCUMENT){
                switch (type){
                    case XmlPullParser.START_TAG:
                        // Other start tags are skipped without checking their content.
                        if (parser.getName().equals("Position")){
                            // Load x coordinate attribute from config
                            Coordinate xPos = new Coordinate(this.target.getEngineUtil(), null, parser.getAttributeValue(null, "x"), 0f, null, true);
                            // Load y coordinate attribute from config
                            Coordinate yPos = new Coordinate(this.target.getEngineUtil(), null, parser.getAttributeValue(null, "y"), 0f, null, true);
                            // A missing or non-numeric time attribute throws
                            // NumberFormatException, which the catch clauses below do not handle.
                            long time = Long.parseLong(parser.getAttributeValue(null, "time"));
                            if (time > this.duration) this.duration = time;
                            addKeyframe(xPos, yPos, time);
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if (parser.getName().equals("PositionAnimation")){
                            return true;
                        }
                        break;
                }
            }
        } catch (XmlPullParserException e) {
            // XML and I/O errors are printed and fall through to return false; keyframes read
            // before the error stay in the list.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public long getDuration() {
        return duration;
    }
}
