/*
 * Joins Future and Glide's Target, so one object can both receive a loaded resource and be waited
 * on for it.
 */
package request;

import java.util.concurrent.Future;

import com.bumptech.glide.request.target.Target;

public interface RequestFuture<R> extends Future<R>, Target<R> {
}
