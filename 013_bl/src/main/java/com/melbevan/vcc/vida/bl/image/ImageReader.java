/*
 * Looks up a single image through the image DAO factory singleton. SQL and I/O failures are logged
 * and rethrown as VidaException-based errors.
 */
package com.melbevan.vcc.vida.bl.image;

import com.melbevan.vcc.vida.bl.service.QualifierReader;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.image.dao.ImageDAOFactory;
import com.melbevan.vcc.vida.data.jdbc.image.vo.ImageQueryVO;
import com.melbevan.vcc.vida.data.jdbc.image.vo.ImageVO;

import java.io.IOException;
import java.sql.SQLException;

import org.apache.log4j.Logger;

public class ImageReader
{
    private static Logger log = Logger.getLogger(QualifierReader.class);
    
    /**
     * Method: getImageVO
     * Description: getImageVO method will return the ImageVO
     * 
     * @param queryVO contains information to find a specific image
     * @return ImageVO, or null if no image DAO factory is available
     * @throws VidaException
     */
    public static ImageVO getImageVO(ImageQueryVO queryVO) throws VidaException
    {
        ImageVO answer = null;        
        try 
        {
            ImageDAOFactory imageDAOFactory = ImageDAOFactory.singleton();
            // If the factory singleton is null, no lookup happens and the method returns null
            // instead of throwing.
            if(imageDAOFactory != null)
            {
                answer = imageDAOFactory.getImageDAO().getImageVO(queryVO);
            }
            else
            {
                log.error("imageDAOFactory is null");
            }
                        
        }
        catch (SQLException sqle)
        {
            log.error("SQLException caught: " + sqle.getMessage());
            // The exception built by DatabaseExceptionChecker from the SQLException is thrown, so
            // callers never see the raw SQLException.
            throw DatabaseExceptionChecker.check(sqle);
        }
        catch (IOException ioe)
        {
            log.error("SQLException caught: " + ioe.getMessage());
            // I/O failures are wrapped in a VidaException that keeps the original cause.
            throw new VidaException(ioe);
        }
        
        return answer;
    }
}
