/*
 * When bound into an HTTP session, rebuilds the user's list of recently used vehicles and stores
 * it in the session for later pages. For each recent VIN record of the session's user it decodes
 * the VIN into candidate model, model year, engine and transmission, and keeps a candidate only
 * when it is the only one. Where the record is marked overridden, it then replaces parts with
 * stored override values. Each VIN is handled in its own try block, so one bad record is logged
 * and skipped without losing the rest. Unbinding only logs and calls
 * SessionCookieManager.invalidateCookie.
 */
package com.melbevan.vcc.vida.access.web.session;

import com.melbevan.vcc.vadis2004.common.dao.DaoFactoryReadOnly;
import com.melbevan.vcc.vida.data.jdbc.access.vo.RecentVINVO;
import com.melbevan.vcc.vadis2004.common.vo.RecentVinsOverriddenVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.EngineVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.ModelYearVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.TransmissionVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.VehicleModelVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.VehicleProfileChoiceContainerVO;
import com.melbevan.vcc.vida.bl.access.RecentVinHandler;
import com.melbevan.vcc.vida.bl.basedata.EngineReader;
import com.melbevan.vcc.vida.bl.basedata.ModelYearReader;
import com.melbevan.vcc.vida.bl.basedata.TransmissionReader;
import com.melbevan.vcc.vida.bl.basedata.impl.VehicleModelReader;
import com.melbevan.vcc.vida.bl.parser.VinHandler;
import com.melbevan.vcc.vida.bl.vo.RecentVinAggregatVO;
import com.melbevan.vcc.vida.bl.vo.VehicleSpecVO;
import com.melbevan.vcc.vida.access.web.vo.UserSessionVO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

import org.apache.log4j.Logger;

/**
 * Sets up the session object and cleans up after the session is closed.
 *
 */
class SessionListener implements HttpSessionBindingListener
{
	private static Logger log = Logger.getLogger(SessionListener.class);

	public SessionListener()
	{

	}

	/**
	 * The servlet container calls this when the listener is stored as a session attribute, and the
	 * user's session VO is read from that same session.
	 */
	public void valueBound(HttpSessionBindingEvent event)
	{

		log.info("Session bound: "+ event.getSession().getId());
		UserSessionVO userSessionVO = SessionHandler.getUserVO(event.getSession());

		// Fallback partner group for VINs whose recent record carries none.
		String partnerGroupId = userSessionVO.getPartnerGroupVOBasedata().getId();

		try
		{
			ArrayList recentList = new ArrayList();


				Collection allRecentAggregatVins = RecentVinHandler.getRecentVinAggregat(userSessionVO.getId());
				for (Iterator iVins = allRecentAggregatVins.iterator(); iVins.hasNext();)
				{
					try
					{
						RecentVinAggregatVO recentVinAggregatVO = (RecentVinAggregatVO) iVins.next();

						if (recentVinAggregatVO != null)
						{
							RecentVINVO recentVINVO = recentVinAggregatVO.getRecentVINVO();
							VehicleSpecVO vehicleSpecVO = new VehicleSpecVO();
							String partnerGroupVin = recentVINVO.getPartnerGroup();
							// Decoding uses the user's group when the record's group is null or
							// empty, but the spec below still keeps the record's own value, which
							// may be empty.
							if (partnerGroupVin == null || partnerGroupVin.equals(""))
							{
								partnerGroupVin = partnerGroupId;
							}

							VehicleProfileChoiceContainerVO vpCCVo = VinHandler.decodeVIN(recentVINVO.getVIN(), partnerGroupVin);
							vehicleSpecVO.setVin(recentVINVO.getVIN());
							vehicleSpecVO.setPartnerGroup(recentVINVO.getPartnerGroup());


							if (vpCCVo != null)
							{
								VehicleModelVO vehicleModelVO = vpCCVo.getVehicleModelVO();
								vehicleSpecVO.setVehicleModelVO(vehicleModelVO);

								Collection modelYearList = vpCCVo.getModelYearList();
								// A candidate is taken only when exactly one remains; for example,
								// a VIN that decodes to two model years leaves the model year
								// unset.
								if (modelYearList != null && modelYearList.size() == 1)
								{
									vehicleSpecVO.setModelYearVO((ModelYearVO) modelYearList.iterator().next());
								}


								Collection c = vpCCVo.getEngineList();
								if (c.size() == 1)
								{
									EngineVO engine = (EngineVO) c.iterator().next();
									vehicleSpecVO.setEngineVO(engine);
								}

								c = vpCCVo.getTransmissionList();
								if (c.size() == 1)
								{
									TransmissionVO transmission = (TransmissionVO) c.iterator().next();
									vehicleSpecVO.setTransmissionVO(transmission);
								}

								vehicleSpecVO.setRegistrationNumber(recentVINVO.getRegistrationNumber());

								vehicleSpecVO.setVinOverridden(recentVINVO.isVinOverridden());


								// If the VIN is overridden, use the overridden values instead.
								if(vehicleSpecVO.isVinOverridden())
								{
									RecentVinsOverriddenVO overriddenVO = DaoFactoryReadOnly.singleton().getRecentVinsOverriddenDAO().findByRecentVinId(recentVINVO.getId());

									// A record marked overridden but without an override row
									// throws here; the per-VIN catch logs it and this VIN is left
									// out of the list.
									if (overriddenVO == null ) {
									  throw (new Exception("OverriddenVO is null on recentVinId: "+recentVINVO.getId() ));
									}

									// Override fields hold foreign keys where 0 means keep the
									// decoded value and any non-zero key replaces that part; for
									// example, fkEngine 0 keeps the decoded engine, while a set
									// fkTransmission looks up and replaces the transmission.
									if (overriddenVO.getFkVehicleModel() != 0 )
									{
										VehicleModelVO modelVO = VehicleModelReader.getVehicleModelById(overriddenVO.getFkVehicleModel());
										vehicleSpecVO.setVehicleModelVO(modelVO);
									}
									if (overriddenVO.getFkModelYear() != 0 )
									{
										ModelYearVO modelYearVO =  ModelYearReader.getModelYearVOById(overriddenVO.getFkModelYear());
										vehicleSpecVO.setModelYearVO(modelYearVO);
									}
									if(overriddenVO.getFkEngine() != 0 )
									{
										EngineVO engineVO = EngineReader.getEngineVOById(overriddenVO.getFkEngine());
										vehicleSpecVO.setEngineVO(engineVO);
									}
									if(overriddenVO.getFkTransmission() != 0 )
									{
										TransmissionVO transmissionVO = TransmissionReader.getTransmissionVOById(overriddenVO.getFkTransmission());
										vehicleSpecVO.setTransmissionVO(transmissionVO);
									}

								}


								vehicleSpecVO.setSymptomColl(recentVinAggregatVO.getRecentSymptonColl());
								recentList.add(vehicleSpecVO);

							}
							else
							{
								// A VIN that decodes to nothing is logged and not added to the
								// list.
								log.error("Unable to set recent VIN: "+ recentVINVO.getVIN());
							}
						}
					}
					catch (Exception e)
					{
						log.error("RecentVIN Read error: ", e);
					}
				}

			// The attribute is set only when at least one VIN got through, so readers of
			// VehicleSpecArray must handle its absence; the order follows the collection returned
			// for the user.
			if (recentList.size() > 0)
			{

				VehicleSpecVO vehicleSpecVOs[] = (VehicleSpecVO[]) recentList.toArray(new VehicleSpecVO[recentList.size()]);
				event.getSession().setAttribute("VehicleSpecArray", vehicleSpecVOs);
			}
		}
		catch (Exception e)
		{
			log.error("RecentVIN Read error: ", e);
		}

		log.info("SessionListener initialized");

	}

	/**
	 * The container calls this when the listener is removed from the session, including when the
	 * session is invalidated.
	 */
	public void valueUnbound(HttpSessionBindingEvent event)
	{
		log.info("Session unbound: "+ event.getSession().getId());
		SessionCookieManager.invalidateCookie();
	}
}
