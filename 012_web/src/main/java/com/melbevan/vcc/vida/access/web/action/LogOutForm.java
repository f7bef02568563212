package com.melbevan.vcc.vida.access.web.action;

public class LogOutForm
		extends AccessActionForm
{
	/**
	 * These names are shared by each generated JavaScript function and the calls to it, so the
	 * call strings always match the definitions.
	 */
	private static String closeMenupricingFunctionName = "closeMenupricing";
	private static String closeVidaFunctionName = "closeVida";


	// Whether the menupricing window was opened.
	// It is used to determine if the LogOut page closes the menupricing window or not.
	private boolean openedMenupricing = false;


	private String getCloseMenupricingCall()
	{
		StringBuffer closeCall = new StringBuffer();
		closeCall.append( closeMenupricingFunctionName ).append( "();" );
		return closeCall.toString();
	}


	private String getCloseMenupricingFunction()
	{
		StringBuffer function = new StringBuffer();

		// Add the function header
	    function.append( "function " ).append( closeMenupricingFunctionName ).append( "(){\n" );

	    // Close the menupricing window
		function.append( "\tvar mp = window.open(\"\",\"menupricing_win\");\n" );
		// window.open with an empty URL and the same window name returns the existing
		// "menupricing_win" window, so the script can close it without keeping a reference. If no
		// such window exists, a blank one is opened and then closed.
		function.append( "\tmp.close();\n" );
		
		// Add the tail of the function
		function.append( "}\n\n" );
        
		// Return the function
		return function.toString();
	}


	public String getCloseVidaCall()
	{
		StringBuffer closeCall = new StringBuffer();
		closeCall.append( closeVidaFunctionName ).append( "();" );
		return closeCall.toString();
	}


	/**
	 * The menupricing call is added only when openedMenupricing is true, so that flag must be set
	 * before getJavascript is called.
	 */
	private String getCloseVidaFunction()
	{
		StringBuffer function = new StringBuffer();

		// Add the function header
	    function.append( "function " ).append( closeVidaFunctionName ).append( "(){\n" );

	    // Close the menupricing window
	    if ( openedMenupricing )
	    {
		    // The call string already ends in ";", so the generated line ends in ";;", which is
		    // still valid JavaScript.
		    function.append( "\t" ).append( getCloseMenupricingCall() ).append( ";\n" );
	    }

		// Close the top window
		function.append( "\ttop.close();\n" );
		
		// Add the tail of the function
		function.append( "}\n\n" );
        
		// Return the function
		return function.toString();
	}


	public String getJavascript()
	{
		StringBuffer JS = new StringBuffer();
		// Both functions are always emitted, even when closeVida never calls closeMenupricing;
		// function declarations are hoisted, so their order here does not matter.
		JS.append( getCloseVidaFunction() );
		JS.append( getCloseMenupricingFunction() );
		return JS.toString();
	}


	public boolean isOpenedMenupricing()
	{
		return this.openedMenupricing;
	}
	

	public void setOpenedMenupricing( boolean open )
	{
		this.openedMenupricing = open;
	}
}
