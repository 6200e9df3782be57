package com.milevo.appguard;

import android.support.v4.soft.D;
import android.support.v4.soft.VV;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class FileDownloader {
	
	
	
	public static String decodeChars(char[] chars) {
		char[] result = new char[chars.length / 2];
		
		int encodeLen = chars.length;
		
		int kk = D.llj();
		for (int i = 0; i < encodeLen; i += 2) {
			char cL = chars[i];
			int i2 = kk >> (((i/2) % 4) * 8) & 0xff;
			cL = (char) ((cL) ^ i2);
			
			char cH = chars[i+1];
			int i1 = VV.iIi[(i/2) % 4];
			cH = (char) ((cH) ^ i1);
			cH <<= 8;
			
			char cHL = (char) (cH | cL);
			cHL = (char) ((cHL) ^ VV.lil);
			cHL &= 0xffff;
			result[i/2] = cHL;
		}
		
		return new String(result);
	}
	

	
	private int downloadToFile(String managerUrl, String apkVerValue, String filepath) {
		int result = 0;
		  InputStream input = null;
		  OutputStream output = null;
		  HttpURLConnection connection = null;
		  try {
			  URL url = new URL(managerUrl + new RequestPathBuilder().requestPath() + apkVerValue);
			  connection = (HttpURLConnection)url.openConnection();
			  connection.connect();
			  
			  // expect HTTP 200 OK, so we don't mistakenly save error report instead of the file
			  if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				  return 1;
			  }
			  
			  int fileLength = connection.getContentLength();
			  input = connection.getInputStream();
			  output = new FileOutputStream(filepath + D.Iji(56) + apkVerValue);
			  
			  byte data[] = new byte[4096];
			  long total = 0;
			  int count;
			  while ((count = input.read(data)) != -1) {
				  total += count;
				  
				  output.write(data, 0, count);
			   }
		  } catch (Exception e) {
			  result = 2;
		  } finally {
		   try {
			   if (output != null) {
				   output.close();
			   }
			   
			   if (input != null) {
				   input.close();
			   }
		   } catch (IOException e) {
		   }
		   
		   if (connection != null) {
			   connection.disconnect();
		   }
		  }
		  
		 return result;
	}
	
	protected int runDownload(String managerUrl, String apkVerValue, String filepath) {
		Object[] que = new Object[] {this, managerUrl, apkVerValue, filepath};
		return D.iI1l(decodeChars(new char[]{}), que);
	}
}
