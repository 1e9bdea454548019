/*
 * Stand-in for the runtime's RandomAccessFile: ints and longs at byte offsets of a real file.
 * Opened writable it creates the file; reading past its end throws.
 */
package anywheresoftware.b4a.randomaccessfile;

import java.io.IOException;

public class RandomAccessFile {
	private java.io.RandomAccessFile file;

	public void Initialize(String dir, String fileName, boolean readOnly) throws IOException {
		file = new java.io.RandomAccessFile(new java.io.File(dir, fileName), readOnly ? "r" : "rw");
	}

	public int ReadInt(long position) throws IOException {
		file.seek(position);
		return file.readInt();
	}

	public void WriteInt(int value, long position) throws IOException {
		file.seek(position);
		file.writeInt(value);
	}

	public long ReadLong(long position) throws IOException {
		file.seek(position);
		return file.readLong();
	}

	public void WriteLong(long value, long position) throws IOException {
		file.seek(position);
		file.writeLong(value);
	}

	public void Close() throws IOException {
		file.close();
	}
}
