/*
 * Stand-in for the runtime's File object: the app's files folder, its assets, and readers over
 * them. Common.File is an instance of it.
 */
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class File {
	private static final String assetsDir = "AssetsDir";

	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
		public void Close() throws IOException {
			getObject().close();
		}
	}

	/** Reads text in the given encoding; ReadLine gives null at the end. */
	public static class TextReaderWrapper extends AbsObjectWrapper<BufferedReader> {
		public void Initialize2(InputStream in, String encoding) throws IOException {
			setObject(new BufferedReader(new InputStreamReader(in, encoding)));
		}

		public String ReadLine() throws IOException {
			return getObject().readLine();
		}

		public String ReadAll() throws IOException {
			StringBuilder text = new StringBuilder();
			char[] buffer = new char[4096];
			for (int n; (n = getObject().read(buffer)) > 0;)
				text.append(buffer, 0, n);
			return text.toString();
		}

		public void Close() throws IOException {
			getObject().close();
		}
	}

	public String getDirInternal() {
		return BA.applicationContext.getFilesDir().toString();
	}

	public String getDirAssets() {
		return assetsDir;
	}

	public boolean Exists(String dir, String fileName) {
		// The assets marker is used here as a plain folder path, unlike the runtime, which looks
		// in the app's assets when asked about DirAssets.
		return new java.io.File(dir, fileName).exists();
	}

	public boolean Delete(String dir, String fileName) {
		return new java.io.File(dir, fileName).delete();
	}

	public InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
		InputStreamWrapper in = new InputStreamWrapper();
		if (dir.equals(assetsDir))
			in.setObject(BA.applicationContext.getAssets().open(fileName));
		else
			in.setObject(new FileInputStream(new java.io.File(dir, fileName)));
		return in;
	}

	public List ReadList(String dir, String fileName) throws IOException {
		TextReaderWrapper reader = new TextReaderWrapper();
		reader.Initialize2(OpenInput(dir, fileName).getObject(), "UTF-8");
		List list = new List();
		list.Initialize();
		for (String line; (line = reader.ReadLine()) != null;)
			list.Add(line);
		reader.Close();
		return list;
	}
}
