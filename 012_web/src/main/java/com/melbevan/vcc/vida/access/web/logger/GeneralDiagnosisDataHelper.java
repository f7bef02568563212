package com.melbevan.vcc.vida.access.web.logger;

import com.melbevan.vcc.vadis2004.common.config.VidaConfig;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;
import com.melbevan.vcc.vida.data.webservices.dasig.impl.GeneralDiagnosisDataFileFilter;
import com.melbevan.vcc.vida.data.webservices.dasig.impl.SendLogs;

import java.io.File;
import java.io.FileInputStream;

import org.apache.log4j.Logger;

/**
 * The Class GeneralDiagnosisDataHelper.
 */
public class GeneralDiagnosisDataHelper
{

	/** The _log. */
	private static Logger _log = Logger.getLogger(GeneralDiagnosisDataHelper.generalDiagnosisDataHelperClass!=null?GeneralDiagnosisDataHelper.generalDiagnosisDataHelperClass:(GeneralDiagnosisDataHelper.generalDiagnosisDataHelperClass=classForName("com.melbevan.vcc.vida.access.web.logger.GeneralDiagnosisDataHelper")));

	/** The _user vo. */
	private static UserVO _userVO = null;

	static Class generalDiagnosisDataHelperClass;

	/**
	 * classForName.
	 *
	 * @param className the class name
	 * @return Class Object
	 */
	static Class classForName(String className){
		try{
			return Class.forName(className);
		}catch (ClassNotFoundException e){
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Takes a File and sends it to the DASIG web service.
	 *
	 * @param generalDiagnosisDataFile the general diagnosis data file
	 */
	private static void sendGeneralDiagnosisDataFile(File generalDiagnosisDataFile)
	{
		boolean var_uploaded = false;
		try
		{
			// Get the file in a byte array.
			FileInputStream var_inputStream = new FileInputStream(generalDiagnosisDataFile.getAbsolutePath());

			byte[] var_byteFile = new byte[(int)generalDiagnosisDataFile.length()];

			var_inputStream.read(var_byteFile);

			var_inputStream.close();

			// Send the general diagnosis data file to the DASIG web service.
			_log.info("Trying to upload " + generalDiagnosisDataFile.getAbsolutePath() + " to the DASIG web service");
			// var_uploaded takes the result of send; any exception above leaves it false.
			var_uploaded = SendLogs.send(var_byteFile, "GeneralDiagnosisData", ClientLogHelper.dasigUrl(_userVO.getUserId()));
		}
		catch (Exception e)
		{
			_log.error("An error occurred when trying to upload " + generalDiagnosisDataFile.getAbsolutePath() + " to the DASIG web service");
			_log.error("Exception caught: ", e);
		}
		finally
		{
			// Delete the general diagnosis data file once it has been uploaded.
			if(var_uploaded)
			try
			{
				boolean var_fileDeleted = generalDiagnosisDataFile.delete();
				if(var_fileDeleted)
				{
					_log.info("Deleted file " + generalDiagnosisDataFile.getAbsolutePath());
				}
				else
				{
					_log.warn("Unable to delete file " + generalDiagnosisDataFile.getAbsolutePath());
				}
			}
			catch (Exception e)
			{
				_log.error("An error occurred when trying to delete " + generalDiagnosisDataFile.getAbsolutePath() + " after upload to the DASIG web service");
				_log.error("Exception caught: ", e);
			}
		}
	}

	/**
	 * For a user it loops through all the General Diagnosis Data files in the log directory and uploads them to the DASIG web service.
	 *
	 * @param userVO the {@link UserVO}
	 */
	public static void sendGeneralDiagnosisDataFiles(UserVO userVO)
	{
		// Kept in a static field that sendGeneralDiagnosisDataFile reads for the DASIG URL, so it
		// must be set before any file is sent.
		_userVO = userVO;

		File directory = null;
		String path = VidaConfig.getDiagnosticsLogDir();
		directory = new File(path);

		// A missing path or a plain file only logs an error and sends nothing.
		if (directory.exists() && directory.isDirectory())
		{
			try
			{
				File[] files = directory.listFiles(new GeneralDiagnosisDataFileFilter());

				// sendGeneralDiagnosisDataFile catches its own exceptions, so one failed upload
				// does not stop the remaining files.
				for (int i = 0; i < files.length; i++)
				{
					sendGeneralDiagnosisDataFile(files[i]);
				}
			}
			catch (Exception e)
			{
				_log.error("An error occurred when trying to loop through the contents of the Diagnostics log folder");
				_log.error("Exception caught: ", e);
			}
		}
		else
		{
			_log.error("Unable to find log directory: " + path);
		}
	}
}
