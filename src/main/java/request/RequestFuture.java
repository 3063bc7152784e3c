package request;

import java.util.concurrent.Future;

import target.Target;

public interface RequestFuture<R> extends Future<R>, Target<R> {
}
