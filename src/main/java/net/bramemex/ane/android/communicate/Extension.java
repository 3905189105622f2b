/*
 * Keeps the one live ANEContext in a static field and offers static helpers that send log, error,
 * custom status events or byte data to ActionScript through it. createContext replaces the field
 * and dispose clears it. Before the first context or after disposal, the helpers only print or do
 * nothing.
 */
package net.bramemex.ane.android.communicate;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class Extension implements FREExtension{
	
	public static ANEContext context=null;
	
	public static void LOG(String data){
		System.out.println("log::"+data);
		// Copying the field to a local keeps the null check and the dispatch on the same object,
		// even if dispose clears the field in between.
		ANEContext current=context;
		if(current!=null){
			current.dispatchStatusEventAsync("JAVA_LOG", data);
		}
	}
	
	public static void ERROR(String data){
		System.out.println("error::"+data);
		ANEContext current=context;
		if(current!=null){
			current.dispatchStatusEventAsync("JAVA_ERROR", data);
		}
	}
	
	public static void EVENT(String code,String data){
		System.out.println("event::"+code+" : "+data);
		ANEContext current=context;
		if(current!=null){
			current.dispatchStatusEventAsync(code, data);
		}
	}
	
	public static void EVENT(String code){
		ANEContext current=context;
		if(current!=null){
			current.dispatchStatusEventAsync(code, "");
		}
	}
	
	public static void SET_ACTIONSCRIPT_DATA(byte[] data){
		ANEContext current=context;
		if(current!=null){
			current.setASData(data);
		}
	}

	@Override
	public FREContext createContext(String contextType){
		context=new ANEContext();
		return context;
	}
	
	@Override
	public void dispose() {
		context=null;
	}

	@Override
	public void initialize(){
		
	}
}
