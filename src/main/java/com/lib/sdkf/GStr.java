/*
 * Converts between Java values and a flat little-endian byte layout for fixed-size records, and
 * decodes zero-terminated text buffers. ObjToBytes, BytesToObj and Sizeof reflect over an object's
 * public fields whose names start with "st_". They take those fields in ascending name order from
 * GetClassFields, so a field's name fixes its position in the buffer. Primitives map to fixed
 * widths, arrays are walked by dimension through ObjArrayToBytes, BytesArrayToObj and the
 * char-typed Sizeof, and other objects recurse. Decoding shares one int[] cursor across all
 * recursive calls, so each read continues where the previous one stopped.
 */
package com.lib.sdkf;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang.StringEscapeUtils;

public class GStr
{

	/**
	 * Little-endian: the lowest byte goes first, so 0x12345678 becomes {0x78, 0x56, 0x34, 0x12};
	 * ToInt reverses this.
	 */
	public static byte[] IntToBytes(int i)
	{
		byte[] result = new byte[4];
		result[3] = (byte) ((i >> 24) & 0xFF);
		result[2] = (byte) ((i >> 16) & 0xFF);
		result[1] = (byte) ((i >> 8) & 0xFF);
		result[0] = (byte) (i & 0xFF);
		return result;
	}

	/**
	 * Same low-byte-first order as IntToBytes, over 8 bytes; ToLong reads it back.
	 */
	public static byte[] LongToBytes(long i)
	{
		byte[] result = new byte[8];
		result[7] = (byte) ((i >> 56) & 0xFF);
		result[6] = (byte) ((i >> 48) & 0xFF);
		result[5] = (byte) ((i >> 40) & 0xFF);
		result[4] = (byte) ((i >> 32) & 0xFF);
		result[3] = (byte) ((i >> 24) & 0xFF);
		result[2] = (byte) ((i >> 16) & 0xFF);
		result[1] = (byte) ((i >> 8) & 0xFF);
		result[0] = (byte) (i & 0xFF);
		return result;
	}

	public static byte[] ToBytes(int i)
	{
		return IntToBytes(i);
	}

	/**
	 * Keeps only the low 16 bits of i, low byte first, so 0x1234 becomes {0x34, 0x12}.
	 */
	public static byte[] ShortToBytes(int i)
	{
		byte[] result = new byte[2];
		result[1] = (byte) ((i >> 8) & 0xFF);
		result[0] = (byte) (i & 0xFF);
		return result;
	}

	/**
	 * Reads 4 bytes at nStart, low byte first, lifting each signed byte to 0..255 so no sign bits
	 * spread into higher positions. An out-of-range request returns 0, which looks the same as a
	 * stored zero.
	 */
	public static int ToInt(byte[] bytes, int nStart)
	{
		if (bytes == null || nStart < 0 || nStart + 4 > bytes.length)
		{
			return 0;
		}
		int[] ia = new int[4];
		for (int i = 0; i < 4; i++)
		{
			ia[i] = bytes[i + nStart] < 0 ? 256 + bytes[i + nStart] : bytes[i + nStart];
		}
		return (ia[3] << 24) | (ia[2] << 16) | (ia[1] << 8) | (ia[0]);
	}

	/**
	 * Like ToInt over 8 bytes; ia is long[], so the shifts up to 56 happen in 64-bit arithmetic.
	 */
	public static long ToLong(byte[] bytes, int nStart)
	{
		if (bytes == null || nStart < 0 || nStart + 8 > bytes.length)
		{
			return 0;
		}
		long[] ia = new long[8];
		for (int i = 0; i < 8; i++)
		{
			ia[i] = bytes[i + nStart] < 0 ? 256 + bytes[i + nStart] : bytes[i + nStart];
		}
		return (ia[7] << 56) | (ia[6] << 48) | (ia[5] << 40) | (ia[4] << 32)
				| (ia[3] << 24) | (ia[2] << 16) | (ia[1] << 8) | (ia[0]);
	}

	public static String ToStringJson(byte[] bytes)
	{
		return ToString(bytes, "UTF-8");
	}

	/**
	 * Unlike ToStringJson, this also decodes HTML entities such as &amp;.
	 */
	public static String ToString(byte[] bytes)
	{
		return StringEscapeUtils.unescapeHtml(ToString(bytes, "UTF-8"));
	}

	public static String ToStringByHtml(byte[] bytes)
	{
		return StringEscapeUtils.unescapeHtml(ToString(bytes, "UTF-8"));
	}

	/**
	 * Decodes only up to the first zero byte, treating the buffer as zero-terminated; with no zero
	 * the whole array is used. An unsupported encoding name yields an empty string.
	 */
	public static String ToString(byte[] bytes, String encode)
	{
		int i;
		for (i = 0; i < bytes.length; i++)
		{
			if (bytes[i] == 0)
			{
				break;
			}
		}
		String s = null;
		try
		{
			s = new String(bytes, 0, i, encode);
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
			s = "";
		}
		return s;
	}

	/**
	 * Copies as many bytes as both arrays hold, zero-fills the rest of des and returns the count
	 * copied. A 4-byte des with src "ab" becomes {'a','b',0,0} and returns 2. A src of 4 or more
	 * bytes leaves no zero terminator, and a null src just clears des.
	 */
	public static int SetValue(byte[] des, byte[] src)
	{
		int nCopy = 0;
		if (des != null && src != null)
		{
			nCopy = Math.min(des.length, src.length);
		}
		if (nCopy > 0)
		{
			System.arraycopy(src, 0, des, 0, nCopy);
		}
		if (des != null)
		{
			for (int i = nCopy; i < des.length; i++)
			{
				des[i] = 0;
			}
		}

		return nCopy;
	}

	public static int SetValue(byte[] des, String src)
	{
		return SetValue(des, src, "UTF-8");
	}

	/**
	 * An unsupported encoding leaves des untouched and returns 0.
	 */
	public static int SetValue(byte[] des, String src, String encode)
	{
		try
		{
			return SetValue(des, src.getBytes(encode));
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * Writes value little-endian into des, cut short or zero-padded to des.length.
	 */
	public static int SetValue(byte[] des, int value)
	{
		byte[] src = IntToBytes(value);
		return SetValue(des, src);
	}

	/**
	 * Parses the pattern "yyyy-MM-dd HH:mm:ss" and returns null when the text does not match.
	 */
	public static Date StrToDate(String date)
	{
		SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date time = null;
		try
		{
			time = formatDate.parse(date);

		}
		catch (ParseException e)
		{
			e.printStackTrace();
		}
		return time;
	}

	/**
	 * Splits the parsed time into time[0..5] as year, 1-based month, day, hour, minute and second,
	 * so time needs at least 6 slots. On a parse failure it returns false before writing any slot.
	 */
	public static boolean StrToDate(String strDate, int[] time)
	{
		Date dt = null;
		try
		{
			SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			dt = formatDate.parse(strDate);
			time[0] = dt.getYear() + 1900;
			time[1] = dt.getMonth() + 1;
			time[2] = dt.getDate();
			time[3] = dt.getHours();
			time[4] = dt.getMinutes();
			time[5] = dt.getSeconds();
		}
		catch (ParseException e)
		{
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Decodes with the platform default charset from start up to the first zero byte, stopping at
	 * the buffer end if that comes first. A null buffer gives an empty string.
	 */
	public static String BytesToStr(byte[] pBuffer, int start, int length)
	{

		if (pBuffer != null)
		{
			int end = start + length;
			end = pBuffer.length < end ? pBuffer.length : end;
			int i = 0;
			for (i = start; i < end; i++)
			{
				if (pBuffer[i] == 0)
				{
					break;
				}
			}
			return new String(pBuffer, start, i - start);
		}

		return "";

	}

	/**
	 * Two lowercase hex digits per byte, with a leading zero where needed: bytes {10, -1} give
	 * "0aff".
	 */
	public static String byte2hex(byte[] buffer, int start, int len)
	{
		String h = "";
		for (int i = 0; i < len; i++)
		{
			String temp = Integer.toHexString(buffer[i + start] & 0xFF);
			if (temp.length() == 1)
			{
				temp = "0" + temp;
			}
			h = h + temp;
		}
		return h;

	}

	/**
	 * Like BytesToStr, but decodes as GB2312 and returns only the first line, so text after a line
	 * break is dropped. An empty range makes readLine return null, and decode errors return an
	 * empty string.
	 */
	public static String ToGB2312(byte[] pBuffer, int start, int length)
	{

		if (pBuffer != null)
		{
			int end = start + length;
			end = pBuffer.length < end ? pBuffer.length : end;
			int i = 0;
			for (i = start; i < end; i++)
			{
				if (pBuffer[i] == 0)
				{
					break;
				}
			}
			try
			{
				ByteArrayInputStream is = new ByteArrayInputStream(pBuffer, start,
						i - start);
				BufferedReader reader = new BufferedReader(new InputStreamReader(is, "gb2312"));
				return reader.readLine();
			}
			catch (UnsupportedEncodingException e)
			{
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			return "";
		}

		return "";

	}

	/**
	 * Returns true when the path already exists; otherwise returns the result of creating it
	 * together with its parent directories.
	 */
	public static boolean CreatePath(String path)
	{
		File file = new File(path);
		if (!file.exists())
		{
			return file.mkdirs();
		}
		return true;
	}

	/**
	 * Packs obj's st_ fields; if packing fails partway, the bytes written so far are still
	 * returned.
	 */
	public static byte[] ObjToBytes(Object obj)
	{
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		ObjToBytes(obj, os);
		return os.toByteArray();
	}

	/**
	 * Concatenates each object's packed fields in array order.
	 */
	public static byte[] ObjToBytes(Object[] objs)
	{
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		for (int j = 0; j < objs.length; j++)
		{
			ObjToBytes(objs[j], os);
		}
		return os.toByteArray();
	}

	/**
	 * Fills obj's st_ fields from offset 0; returns 0, or -1 if reflection or reading fails.
	 */
	public static int BytesToObj(Object obj, byte[] bytes)
	{
		int[] i = { 0 };
		return BytesToObj(obj, bytes, i);
	}

	public static int BytesToObj(Object[] objs, byte[] bytes)
	{
		return BytesToObj(objs, bytes, 0);
	}

	/**
	 * Decodes each element from one shared cursor starting at nStart, so element k begins right
	 * after element k-1. The return value is 0 whatever the decode does.
	 */
	public static int BytesToObj(Object[] objs, byte[] bytes, int nStart)
	{
		int[] i = { nStart };
		for (int j = 0; j < objs.length; j++)
		{
			BytesToObj(objs[j], bytes, i);
		}
		return 0;
	}

	public static int Sizeof(Object obj)
	{
		int[] i = { 0 };
		Sizeof(obj, i);
		return i[0];
	}

	/**
	 * Measures only objs[0] and multiplies by the length, so every element is taken to have the
	 * first one's size.
	 */
	public static int Sizeof(Object[] objs)
	{
		int[] i = { 0 };
		Sizeof(objs[0], i);
		return objs.length * i[0];
	}

	/**
	 * nLevel is the array's dimension count. At level 1, byte arrays are written raw, int arrays
	 * as 4 little-endian bytes each, and anything else is packed element by element as objects.
	 * Higher levels recurse into each sub-array.
	 */
	private static int ObjArrayToBytes(char type, Object obj, ByteArrayOutputStream os,
			int nLevel) throws IOException
	{
		if (nLevel == 1)
		{
			if (type == 'B')
			{
				byte[] v = (byte[]) obj;
				os.write(v);
			}
			else if (type == 'I')
			{
				int[] v = (int[]) obj;
				for (int k = 0; k < v.length; k++)
				{
					os.write(IntToBytes(v[k]));
				}
			}
			else
			{
				Object[] v = (Object[]) obj;
				for (int k = 0; k < v.length; k++)
				{
					ObjToBytes(v[k], os);
				}
			}

		}
		else
		{
			Object[] objs = (Object[]) obj;
			int childLevel = nLevel - 1;
			for (int index = 0; index < objs.length; index++)
			{
				ObjArrayToBytes(type, objs[index], os, childLevel);
			}
		}
		return 0;
	}

	/**
	 * Walks fields in name order and writes only those named st_.... Ints take 4 bytes, shorts 2
	 * and longs 8, all little-endian; byte and boolean take one byte each, with true written as 1.
	 */
	private static int ObjToBytes(Object obj, ByteArrayOutputStream os)
	{
		try
		{
			Field[] field = GetClassFields(obj);

			for (int j = 0; j < field.length; j++)
			{
				if (field[j].getName().startsWith("st_"))
				{
					String type = field[j].getGenericType().toString();
					Type t = field[j].getGenericType();
					if (t == int.class)
					{
						os.write(IntToBytes(field[j].getInt(obj)));
					}
					else if (t == byte.class)
					{
						// write(int) keeps the low 8 bits, so the byte's value goes out unchanged.
						os.write(field[j].getByte(obj));
					}
					else if (t == boolean.class)
					{
						byte buf = (byte) (field[j].getBoolean(obj) ? 1 : 0);
						os.write(buf);
					}
					else if (t == short.class)
					{
						os.write(ShortToBytes(field[j].getShort(obj)));
					}
					else if (t == long.class)
					{
						os.write(LongToBytes(field[j].getLong(obj)));
					}
					else
					{
						// An array type prints as "class [" plus one more '[' per extra dimension
						// and then a type code. For byte[][] the text is "class [[B": the loop
						// from index 7 counts nLevel up to 2 and stops with cType 'B'.
						if (type.startsWith("class ["))
						{
							String tm = type.toString();
							int nLevel = 1;
							char cType = 0;
							for (int f = 7; f < tm.length(); f++)
							{
								cType = tm.charAt(f);
								if (cType == '[')
								{
									nLevel++;
								}
								else
								{
									break;
								}
							}
							ObjArrayToBytes(cType, field[j].get(obj), os, nLevel);
						}
						else
							ObjToBytes(field[j].get(obj), os);
					}
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return -1;
		}

		return 0;
	}

	/**
	 * Fills arrays in place, so the existing length of each array decides how many bytes are
	 * consumed. Arrays must already be allocated at the expected size before decoding, and i[0]
	 * advances past everything read.
	 */
	private static int BytesArrayToObj(char type, Object obj, byte[] bytes, int[] i,
			int nLevel) throws IOException
	{
		if (nLevel == 1)
		{
			if (type == 'B')
			{
				byte[] v = (byte[]) obj;
				System.arraycopy(bytes, i[0], v, 0, v.length);
				i[0] += v.length;
			}
			else if (type == 'I')
			{
				int[] v = (int[]) obj;
				for (int k = 0; k < v.length; k++)
				{
					v[k] = ToInt(bytes, i[0]);
					i[0] += 4;
				}
			}
			else
			{
				Object[] v = (Object[]) obj;
				for (int k = 0; k < v.length; k++)
				{
					BytesToObj(v[k], bytes, i);
				}
			}

		}
		else
		{
			Object[] objs = (Object[]) obj;
			int childLevel = nLevel - 1;
			for (int k = 0; k < objs.length; k++)
			{
				BytesArrayToObj(type, objs[k], bytes, i, childLevel);
			}
		}
		return 0;
	}

	/**
	 * Mirrors the private ObjToBytes with the same field order and widths. It advances i[0] after
	 * each field, so nested objects and arrays continue from the shared cursor.
	 */
	private static int BytesToObj(Object obj, byte[] bytes, int[] i)
	{
		try
		{
			Field[] field = GetClassFields(obj);

			for (int j = 0; j < field.length; j++)
			{
				if (field[j].getName().startsWith("st_"))
				{
					String type = field[j].getGenericType().toString();
					Type t = field[j].getGenericType();
					if (t == int.class)
					{
						field[j].setInt(obj, ToInt(bytes, i[0]));
						i[0] = i[0] + 4;
					}
					else if (t == byte.class)
					{
						field[j].setByte(obj, bytes[i[0]]);
						i[0] += 1;
					}
					else if (t == boolean.class)
					{
						// Only a byte equal to 1 reads as true; any other value gives false.
						field[j].setBoolean(obj, bytes[i[0]] == 1);
						i[0] += 1;
					}
					else if (t == short.class)
					{
						// The low byte is taken unsigned and the high byte is shifted with its
						// sign, so {0xFF, 0xFF} gives -1.
						field[j].setShort(obj, (short) ((bytes[i[0]] & 0xFF) | (bytes[i[0] + 1] << 8)));
						i[0] += 2;
					}
					else if (t == long.class)
					{
						field[j].setLong(obj, ToLong(bytes, i[0]));
						i[0] += 8;
					}
					else
					{
						if (type.startsWith("class ["))
						{
							String tm = type.toString();
							int nLevel = 1;
							char cType = 0;
							for (int f = 7; f < tm.length(); f++)
							{
								cType = tm.charAt(f);
								if (cType == '[')
								{
									nLevel++;
								}
								else
								{
									break;
								}
							}
							BytesArrayToObj(cType, field[j].get(obj), bytes, i, nLevel);
						}
						else
							BytesToObj(field[j].get(obj), bytes, i);
					}
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return -1;
		}

		return 0;
	}

	/**
	 * Adds obj's packed byte count to len[0], using the same widths as packing. The caller reads
	 * the total from len[0], since the return value is always 0. On an error the exception is
	 * printed and the partial count stays in len.
	 */
	public static int Sizeof(Object obj, int[] len)
	{
		try
		{
			Field[] field = GetClassFields(obj);
			for (int j = 0; j < field.length; j++)
			{
				if (field[j].getName().startsWith("st_"))
				{
					String type = field[j].getGenericType().toString();
					Type t = field[j].getGenericType();
					if (t == int.class)
					{
						len[0] += 4;
					}
					else if ((t == byte.class) || (t == boolean.class))
					{
						len[0]++;
					}
					else if (t == short.class)
					{
						len[0] += 2;
					}
					else if (t == long.class)
					{
						len[0] += 8;
					}
					else
					{
						if (type.startsWith("class ["))
						{
							String tm = type.toString();
							int nLevel = 1;
							char cType = 0;
							for (int f = 7; f < tm.length(); f++)
							{
								cType = tm.charAt(f);
								if (cType == '[')
								{
									nLevel++;
								}
								else
								{
									break;
								}
							}
							Sizeof(cType, field[j].get(obj), len, nLevel);
						}
						else
							Sizeof(field[j].get(obj), len);
					}
				}
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return 0;

	}

	/**
	 * Sizes an array by dimension: byte and int arrays add their byte length directly, and object
	 * arrays add their length times the size of element 0. Deeper levels sum their sub-arrays.
	 */
	private static int Sizeof(char type, Object obj, int[] len, int nLevel) throws IOException
	{
		if (nLevel == 1)
		{
			if (type == 'B')
			{
				byte[] v = (byte[]) obj;
				len[0] += v.length;
			}
			else if (type == 'I')
			{
				int[] v = (int[]) obj;
				len[0] += v.length * 4;
			}
			else
			{
				Object[] v = (Object[]) obj;
				int nRet = Sizeof(v[0]);
				len[0] += v.length * nRet;
			}
		}
		else
		{
			Object[] objs = (Object[]) obj;
			int childLevel = nLevel - 1;
			for (int index = 0; index < objs.length; index++)
			{
				Sizeof(type, objs[index], len, childLevel);
			}
		}
		return 0;
	}

	/**
	 * Returns the public fields sorted by ascending name with a selection pass: each round picks
	 * the smallest name not yet taken and marks it in intRet. The order is plain string order, so
	 * "st_10_x" sorts before "st_2_x". Returns null when there are no public fields.
	 */
	static Field[] GetClassFields(Object obj)
	{
		Field[] field = obj.getClass().getFields();
		if (field == null || field.length <= 0)
			return null;

		int count = field.length;
		Field[] ret = new Field[count];
		int[] intRet = new int[count];
		int k = 0;
		for (int i = 0; i < count; i++)
		{
			intRet[i] = -1;
		}
		for (int i = 0; i < count; i++)
		{
			for (int x = 0; x < count; x++)
			{
				if (intRet[x] == -1)
				{
					k = x;
					break;
				}
			}
			String kName = field[k].getName();
			for (int j = 0; j < count; j++)
			{
				if (intRet[j] == -1)
				{
					String name = field[j].getName();
					if (name.compareTo(kName) < 0)
					{
						kName = name;
						k = j;
					}
				}
			}
			intRet[k] = 1;
			ret[i] = field[k];
		}

		return ret;
	}

	/**
	 * Returns the external storage root path, or null when storage is not mounted.
	 */
	public static String getSDPath()
	{
		File sdDir = null;
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED); // 判断sd卡是否存在

		if (sdCardExist)
		{
			sdDir = Environment.getExternalStorageDirectory(); // 获取根目录
		}
		return sdDir == null ? null : sdDir.toString();

	}

	/**
	 * Reads a zero-terminated string from nStart and sets nNext[0] to the index after the zero, so
	 * repeated calls can walk a packed list. For "ab\0cd\0", start 0 gives "ab" with next 3, and
	 * start 3 gives "cd" with next 6. With no zero left it returns "" and leaves nNext unchanged.
	 */
	public static String ArrayToString(byte[] pData, int nStart, int[] nNext)
	{
		String str = "";
		for (int i = nStart; i < pData.length; i++)
		{
			if (pData[i] == 0)
			{
				nNext[0] = i + 1;
				str = new String(pData, nStart, i - nStart);
				break;
			}
		}
		return str;
	}
}
