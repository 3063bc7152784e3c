/*
 * Turns an HttpResponse into a typed result and delivers it to callbacks on the main thread. A
 * subclass implements doInBackground to convert the response. load calls it on the calling thread
 * and posts onSuccess through the shared main-looper Handler, while reportError builds an error
 * text and posts onError with the response code. Nested loaders pass the response through, read it
 * as text, decode a Bitmap optionally subsampled to a target size, or save the body to a file,
 * with progress posted while copying.
 */
package app.http;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

/**
 * 异步泛型加载类，加载完成后返回泛型对象
 */
public abstract class AsyncLoader<T> {
	/**
	 * Every loader shares this Handler, so all callbacks, including onProgress posts from the
	 * download loops, run on the main thread in the order they were posted.
	 */
	public static Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * 从流中读取文本内容
	 */
	private static String readText(InputStream is) {
		// Decodes as UTF-8 and appends a newline after every line, including the last, so a
		// non-empty result ends with a newline. Any read error yields null, and the stream is
		// closed in either case.
		String text;
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(is, "utf-8"));
			StringBuilder result = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
				result.append(line + "\n");
			}
			text = result.toString();
			is.close();
		} catch (Exception e) {
			return null;
		} finally {
			try {
				is.close();
			} catch (Exception e) {
			}
		}
		return text;
	}

	public static final byte[] readBytes(InputStream in) throws IOException {
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[100];
		int len;
		// Copies in 100-byte chunks until the end of the stream. The whole body is held in memory,
		// and the stream is not closed here.
		while ((len = in.read(buffer, 0, 100)) > 0) {
			outStream.write(buffer, 0, len);
		}
		return outStream.toByteArray();
	}

	public static String readString(InputStream is) {
		return readText(is);
	}

	/**
	 * 后台异步加载
	 */
	public abstract T doInBackground(HttpResponse response);

	/**
	 * 成功结束后的处理
	 *
	 * @param object 加载成功后返回的数据
	 */
	public abstract void onSuccess(T object);

	/**
	 * 异常结束后的处理
	 *
	 * @param errorCode 错误码
	 * @param msg       错误信息
	 */
	public abstract void onError(int errorCode, String msg);

	public void onProgress(float progress, long max) {
	}

	public void load(final HttpResponse response) {
		// doInBackground runs synchronously on whatever thread calls load, so heavy work blocks
		// that thread. An exception from it propagates to the caller, and onSuccess is then not
		// posted.
		final T result = doInBackground(response);
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				onSuccess(result);
			}
		});
	}

	public void reportError(final HttpResponse response) {
		// The message comes from the first available source: errorStream text, then stream text,
		// then the stored exception's message, else an empty string. readText can still return
		// null, and that null is passed on as the message.
		String es;
		if (response.errorStream != null)
			es = readText(response.errorStream);
		else if (response.stream != null)
			es = readText(response.stream);
		else if (response.error != null)
			es = response.error.getMessage();
		else
			es = "";
		final String message = es;
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				onError(response.code, message);
			}
		});
	}

	/**
	 * 返回响应流
	 */
	public static abstract class PassthroughLoader extends AsyncLoader<HttpResponse> {
		@Override
		public HttpResponse doInBackground(HttpResponse response) {
			// Hands the response back untouched, which leaves reading and closing its streams to
			// onSuccess.
			return response;
		}
	}

	/**
	 * 返回响应的字符串
	 */
	public static abstract class StringLoader extends AsyncLoader<String> {
		@Override
		public String doInBackground(HttpResponse response) {
			try {
				// readString goes through readText, which returns null instead of throwing on read
				// errors, so onSuccess can receive null.
				return readString(response.errorStream);
			} catch (Exception e) {
				// 请求出错，不再调用onSuccess()，以后也不调用了～
				throw new RuntimeException("failure");
			}
		}
	}

	/**
	 * Bitmap加载类
	 */
	public static abstract class BitmapLoader extends AsyncLoader<Bitmap> {
		private int reqWidth;
		private int reqHeight;

		@Override
		public Bitmap doInBackground(HttpResponse response) {
			Bitmap bitmap;
			// Subsampling applies only when both target sizes are non-zero; the no-argument
			// constructor leaves them at zero. Otherwise the full image is decoded, and
			// decodeStream may return null.
			if (reqWidth != 0 && reqHeight != 0)
				bitmap = decodeSampled(response.errorStream);
			else
				bitmap = BitmapFactory.decodeStream(response.errorStream);
			return bitmap;
		}

		/**
		 * 构造器
		 *
		 * @param width  加载到imageView的宽度，用于计算缩放比例
		 * @param height 加载到imageView的高度，用于计算缩放比例
		 */
		public BitmapLoader(int width, int height) {
			reqWidth = width;
			reqHeight = height;
		}

		/**
		 * 构造器
		 *
		 * @param imageView 加载到imageView中，用于计算采样比例
		 */
		public BitmapLoader(ImageView imageView) {
			int width = imageView.getWidth();
			int height = imageView.getHeight();
			// A view that has not been laid out yet reports 0 for its size, so this constructor
			// needs a measured view or the caller should pass explicit sizes.
			if (width <= 0 || height <= 0)
				throw new RuntimeException("无法获取ImageView的width或height");
			reqWidth = width;
			reqHeight = height;
		}

		public BitmapLoader() {
		}

		private Bitmap decodeSampled(InputStream responseStream) {
			//inStream不能重复读取，需要保存成byte[]
			byte[] bitmapBytes = null;
			try {
				bitmapBytes = readBytes(responseStream);
			} catch (IOException e) {
				throw new RuntimeException("Failed to read stream.", e);
			}
			// 首先不加载图片,仅获取图片尺寸   
			BitmapFactory.Options options = new BitmapFactory.Options();
			// 当inJustDecodeBounds设为true时,不会加载图片仅获取图片尺寸信息   
			options.inJustDecodeBounds = true;
			// 此时仅会将图片信息会保存至options对象内,decode方法不会返回bitmap对象
			BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length, options);
			// 计算压缩比例,如inSampleSize=4时,图片会压缩成原图的1/4   
			int widthScale = (int) Math.floor((float) options.outWidth / (float) reqWidth);  //计算宽的压缩值  
			int heightScale = (int) Math.floor((float) options.outHeight / (float) reqHeight);//计算高的压缩值  
			// Take a 1000x800 image and a 200x300 target. widthScale is floor(5.0)=5 and
			// heightScale is floor(2.67)=2, so the larger value, 5, is used. When both are 1 or
			// less, scale stays 1 and no subsampling happens.
			int scale = 1;
			if (widthScale > 1 || heightScale > 1)
				scale = widthScale > heightScale ? widthScale : heightScale;
			// 当inJustDecodeBounds设为false时,BitmapFactory.decode...就会返回图片对象了
			options.inJustDecodeBounds = false;
			// 设置压缩比例   
			options.inSampleSize = scale;
			// The second pass decodes the same bytes with the sample size. A null result becomes a
			// RuntimeException that propagates out of load.
			Bitmap pic = BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length, options);
			if (pic == null) {
				throw new RuntimeException("Failed to decode stream.");
			}
			return pic;
		}
	}

	/**
	 * 下载文件并保存文件
	 */
	public static abstract class DownloadTask extends AsyncLoader<String> {
		/**
		 * Held weakly so a pending download does not keep the Context alive.
		 */
		private WeakReference<Context> contextRef;
		//文件路径和名
		private String dirPath;
		private String fileName;

		/**
		 * 构造器
		 *
		 * @param context  Context
		 * @param filePath 要保存到的文件的路径
		 * @param fileName 文件名
		 */
		public DownloadTask(Context context, String filePath, String fileName) {
			contextRef = new WeakReference<>(context);
			this.dirPath = filePath;
			this.fileName = fileName;
		}

		@RequiresApi(api = Build.VERSION_CODES.Q)
		private String saveToDownloads(final HttpResponse response) {
			// Returns null up front when there is no response, stream or live Context, and
			// doInBackground passes that null on to onSuccess.
			if (response == null || response.errorStream == null || contextRef.get() == null) return null;
			String savePath = null;
			OutputStream fos = null;
			BufferedOutputStream bos = null;
			InputStream is = null;
			Uri insertUri = null;
			final long length = response.length;
			Context context = contextRef.get();
			//实例化ContentResolver对象
			fileName = uniqueFileName(Environment.DIRECTORY_DOWNLOADS + "/" + context.getPackageName() + "/", fileName, 0);
			ContentResolver resolver = context.getContentResolver();
			ContentValues values = new ContentValues();
			values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
			values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/" + context.getPackageName() + "/");
			// No MIME_TYPE: MediaStore takes it from the name's extension (.pdf, .doc, .txt).
			// A pending entry stays hidden from other apps until IS_PENDING is cleared after the
			// copy completes.
			values.put(MediaStore.MediaColumns.IS_PENDING, 1);
			//设置文件路径
			insertUri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
			int len;
			is = response.errorStream;
			try {
				// The MediaStore row already exists at this point, so an exception while copying
				// deletes it in the catch below.
				fos = resolver.openOutputStream(insertUri);
				if (null == fos) {
					return null;
				}
				bos = new BufferedOutputStream(fos);
				byte[] buffer = new byte[1024];
				long current = 0L;
				while ((len = is.read(buffer)) != -1) {
					bos.write(buffer, 0, len);
					bos.flush();
					current += len;
					// Copied into a final local for the posted Runnable. With length 2048 and 512
					// bytes written, onProgress gets 25.0. Nothing is posted when the length is 0
					// or negative.
					final long done = current;
					if (length > 0) mainHandler.post(new Runnable() {
						@Override
						public void run() {
							onProgress(done * 100f / length, length);
						}
					});
				}
				values.clear();
				// Clearing IS_PENDING publishes the finished file. The returned path is relative
				// to shared storage, not absolute.
				values.put(MediaStore.MediaColumns.IS_PENDING, 0);
				resolver.update(insertUri, values, null, null);
				savePath = Environment.DIRECTORY_DOWNLOADS + "/" + context.getPackageName() + "/" + fileName;
			} catch (Exception e) {
				resolver.delete(insertUri, null, null);
				e.printStackTrace();
			} finally {
				// The response stream is closed as well, so it cannot be read again after saving.
				if (is != null) {
					try {
						is.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				if (bos != null) {
					try {
						bos.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				if (fos != null) {
					try {
						fos.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			return savePath;
		}

		private String saveToFile(HttpResponse response) {
			InputStream is = null;
			FileOutputStream fos = null;
			File file = null;
			String savePath = null;
			try {
				is = response.errorStream;
				byte[] buffer = new byte[8192];
				int len;
				long current = 0;
				final long length = response.length;
				// Creates any missing directories. An existing file with the same name is
				// overwritten, whereas the MediaStore path picks a unique name.
				final File dir = new File(dirPath);
				if (!dir.exists()) {
					dir.mkdirs();
				}
				file = new File(dir, fileName);
				fos = new FileOutputStream(file);
				while ((len = is.read(buffer)) != -1) {
					current += len;
					final long next = current;
					fos.write(buffer, 0, len);
					if (length > 0) mainHandler.post(new Runnable() {
						@Override
						public void run() {
							onProgress(next * 100f / length, length);
						}
					});
				}
				fos.flush();
				savePath = file.getAbsolutePath();
			} catch (Exception e) {
				e.printStackTrace();
				// On any error the partial file is deleted and null is returned.
				if (file != null)
					file.delete();
			} finally {
				try {
					if (is != null)
						is.close();
				} catch (IOException e) {
				}
				try {
					if (fos != null) {
						fos.close();
					}
				} catch (IOException e) {
				}
			}
			return savePath;
		}

		public String uniqueFileName(String path, String name, int index) {
			String separator = ".";
			// Only a name that contains exactly one dot gets numbered. For report.pdf with index 2
			// the candidate is report(2).pdf, and index 0 checks the name unchanged.
			int position = name.indexOf(separator);
			String indexedName = name;
			if (index > 0 && position != -1) {
				String[] strings = name.split("\\.");
				if (strings.length == 2) {
					indexedName = strings[0] + "(" + index + ")" + "." + strings[1];
				}
			}
			ContentResolver resolver = contextRef.get().getContentResolver();
			Uri mediaContentUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
			String[] codeKeyColumns = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE};
			// Matches rows whose relative path and display name equal the candidate. A single
			// matching row means the name is taken, and the method recurses with the next index.
			String codeKeySelection = MediaStore.MediaColumns.RELATIVE_PATH + " =? and " + MediaStore.MediaColumns.DISPLAY_NAME + " =?";
			String[] codeKeySelectionArgs = {path, indexedName};
			boolean isExit = false;
			Cursor cursor = resolver.query(mediaContentUri, codeKeyColumns, codeKeySelection, codeKeySelectionArgs, null);
			if (null != cursor) {
				while (cursor.moveToNext()) {
					isExit = true;
					break;
				}
				cursor.close();
			}

			if (isExit) {
				return uniqueFileName(path, name, index + 1);
			} else {
				return indexedName;
			}
		}

		@Override
		public String doInBackground(HttpResponse response) {
			String file = null;
			// API 29 and later go through MediaStore, where dirPath is not used. Earlier versions
			// write directly into dirPath.
			if (Build.VERSION.SDK_INT >= 29) {
				file = saveToDownloads(response);
			} else {
				file = saveToFile(response);
			}
			return file;
		}
	}
}
