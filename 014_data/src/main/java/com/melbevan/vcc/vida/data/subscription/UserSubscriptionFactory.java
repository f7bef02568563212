/*
 * Builds a UserSubscription from subscription XML. The two byte-array overloads turn the bytes
 * into an InputSource and pass it to the InputSource overload. That overload reads the user
 * attributes, selects the subscription elements for this server type and collects the
 * subscriptions that are still valid. Only when exactly one is valid does it load that
 * subscription's packages, models and AS instances. getChildNodesAsList turns child elements into
 * ids or package VOs, and addContentPackagesToUserSubscription spreads each package into
 * functionality, software product and qualifier codes.
 */
package com.melbevan.vcc.vida.data.subscription;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.file.VidaConfig;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ASInstanceVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.FunctionalityVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ModelVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.QualInfoTypeVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.SoftwareProductTypeVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.SubscriptionPackageVO;
import com.melbevan.vcc.vida.data.utils.DateHelper;

import java.io.IOException;
import java.io.StringReader;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.log4j.Logger;
import org.apache.xpath.XPathAPI;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class UserSubscriptionFactory {
    private static Logger log = Logger.getLogger(UserSubscriptionFactory.class);

	public static IUserSubscription getUserSubscription(byte[] userSubscriptionXML,String selectedSubscriptionId, ASInstanceVO asInstanceVo,List<Object> modelList,Date serverDate)throws SAXException, IOException, Exception
	{
		// The bytes are decoded with the platform default charset, so the XML must be in that
		// encoding to parse as intended.
		return getUserSubscription( new InputSource( new StringReader( new String( userSubscriptionXML ) ) ),selectedSubscriptionId,
				 asInstanceVo,modelList,serverDate);
	}

	/** Retrieve user subscription object from subscription data in XML
	 * format.
	 */
	public static IUserSubscription getUserSubscription( byte[] userSubscriptionXML,ASInstanceVO asInstanceVo, List<Object> modelList ,Date serverDate)throws SAXException, IOException, Exception
	{
		// Passing null as the selected id makes every unexpired subscription a candidate, so the
		// subscription is set only when exactly one qualifies.
		return getUserSubscription( new InputSource( new StringReader( new String( userSubscriptionXML ) ) ),null,
				 asInstanceVo,modelList,serverDate);
	}

	/** Supports selecting the correct active subscription when we have
	 * multiple active subscriptions for user.
	 *
	 * All valid subscriptions for the user are collected; a subscription
	 * becomes the current subscription only when exactly one valid
	 * subscription is found.
	 *
	 * When selectedSubscriptionId is given, only that subscription is
	 * considered valid.
	 */
	public static IUserSubscription getUserSubscription( InputSource userSubscriptionXML ,String selectedSubscriptionId,ASInstanceVO asInstanceVO,List<Object> allModelList,Date serverDate) throws SAXException, IOException, Exception
	// get user subscription
	{

		try
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setIgnoringComments( true );
			factory.setIgnoringElementContentWhitespace( true );
			// do not resolve external entities or DTDs
			factory.setFeature( "http://xml.org/sax/features/external-general-entities", false );
			factory.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );
			factory.setFeature( "http://apache.org/xml/features/nonvalidating/load-external-dtd", false );
			factory.setExpandEntityReferences( false );
			DocumentBuilder docBuilder = factory.newDocumentBuilder();
			// Parsing runs with external entities and external DTD loading switched off, so the
			// result depends only on the given text.
			Document doc = docBuilder.parse( userSubscriptionXML );
			NodeList userNodeList = doc.getElementsByTagName( "user" );
			// The document must contain a user element, and only the first one is read; each of
			// the three attributes read below must be present on it.
			NamedNodeMap userNodeMap = userNodeList.item( 0 ).getAttributes();

			UserSubscription userSubscription = new UserSubscription();
			userSubscription.setUserId( userNodeMap.getNamedItem( "userId" ).getNodeValue() );
			userSubscription.setCustomerType( userNodeMap.getNamedItem( "customerType" ).getNodeValue() );
			userSubscription.setPartnerGroup( userNodeMap.getNamedItem( "partnerGroupCode" ).getNodeValue() );

			NodeList subscriptionNodeList = null;

			// AIOC and LAN servers read the subscriptions marked AIOC, and every other server
			// reads those marked CAS.
			if (VidaConfig.isAIOCServer() || VidaConfig.isLANServer())
			{
				subscriptionNodeList = XPathAPI.selectNodeList(doc, "//subscription[@serverType=\"AIOC\"]");
			}
			else
			{
				subscriptionNodeList = XPathAPI.selectNodeList(doc, "//subscription[@serverType=\"CAS\"]");
			}

			Node selectedSubscriptionNode = null;
			/**
			 * Using diff variables to hold data for currently selected
			 * subscription until we determine which is the final
			 * subscription to use.
			 */
			Date subscriptionExpireDate = null;
			// These values carry over from one loop pass to the next, so after the loop they hold
			// the data of the last subscription node read.
			String subscriptionName = "";
			String subscriptionId = "";
			boolean allowDraftModels = false;

			// need to know how many valid subscriptions first!  This tells us whether we
			// are going to select subscriptionName details at end from default or will
			// be set explicitly from a specified subscriptionId.

	  		for(int i=0;i<subscriptionNodeList.getLength();i++)
			{
				Node oneSubscriptionNode = subscriptionNodeList.item( i );
				NamedNodeMap subscriptionAttributes = oneSubscriptionNode.getAttributes();

				// The expire date attribute is required; a date-and-time parse is tried first, and
				// a date-only parse is used when that gives null.
				subscriptionExpireDate = DateHelper.parseDateAndTime(subscriptionAttributes.getNamedItem("subscriptionExpireDate").getNodeValue());
				if( subscriptionExpireDate == null ) {
					subscriptionExpireDate = DateHelper.parseDate(subscriptionAttributes.getNamedItem("subscriptionExpireDate").getNodeValue());
				}
				if( subscriptionAttributes.getNamedItem( "subscriptionName" ) != null )
				{
					subscriptionName = subscriptionAttributes.getNamedItem( "subscriptionName" ).getNodeValue();
				}

				if( subscriptionAttributes.getNamedItem( "id" ) != null )
				{
					subscriptionId = subscriptionAttributes.getNamedItem( "id" ).getNodeValue();
				}

				// Once any scanned subscription allows draft models, the flag stays true for the
				// rest of the call.
				if( subscriptionAttributes.getNamedItem( "allowDraftModels" ) != null )
				{
					if ("true".equals(subscriptionAttributes.getNamedItem( "allowDraftModels" ).getNodeValue())){
						allowDraftModels = true;
					}
				}

				// The check is strictly after: a subscription expiring exactly at serverDate is
				// not valid. With a selected id, only the node whose id matches passes.
				if (subscriptionExpireDate.after(serverDate)  && (
						selectedSubscriptionId == null ||
			  		 	(selectedSubscriptionId != null &&
			  		 			selectedSubscriptionId.equals(subscriptionId)
			  		 	)
			  		)
				)
				{
					ValidSubscriptionBean validSubscriptionBean = new ValidSubscriptionBean( subscriptionId, subscriptionName );

					// filter the subscription list if asIntanceVO id is not null
					if (asInstanceVO != null){
						// The XPath is built from the subscription id and returns the instances
						// element of the first subscription carrying that id.
						Node instancesNode = XPathAPI.selectSingleNode(doc, "//subscription[@id=\"" + subscriptionId + "\"]/instances");
						if ( instancesNode != null)
						{
							NodeList instanceList = instancesNode.getChildNodes();
							log.debug("Got " + instanceList.getLength() + " ASInstance for the current subscription");
							for (int j = 0; j < instanceList.getLength(); j++)
							{
								Node instanceNode = instanceList.item( j );
								// Each child of instances must have an id attribute; it is
								// compared with the AS instance id as a string.
								String instanceNodeId = instanceNode.getAttributes().getNamedItem( "id" ).getNodeValue();
								if ( instanceNodeId != null && instanceNodeId.equals(asInstanceVO.getId())){
									userSubscription.addValidSubscription(validSubscriptionBean);
									log.debug("addedSubBean: " + validSubscriptionBean.toString());
								}
							}
						}
					}

					// Stopping here keeps the name, expire date and id of the selected
					// subscription in the loop variables, instead of letting later nodes overwrite
					// them.
					if( selectedSubscriptionId != null && selectedSubscriptionId.equals(subscriptionId))
					{
						log.debug("Found selectedSubscription " +
								userSubscription.getName() +
								" in subscription list");
						break;
					}
	     		}
			}

			// Zero candidates or more than one leaves the subscription unset, and the object is
			// returned holding only the user attributes.
			if( userSubscription.getValidSubscriptions().size() == 1)
			{
				ValidSubscriptionBean validSubscriptionBean = (ValidSubscriptionBean)userSubscription.getValidSubscriptions().iterator().next();
				// The node is looked up again by id, so the filters come from the first
				// subscription element with that id.
				selectedSubscriptionNode = XPathAPI.selectSingleNode( doc, "//subscription[@id=\"" + validSubscriptionBean.getId() + "\"]" );
				userSubscription.setIsSubscriptionSet( true );
			}
			else
			{
				userSubscription.setIsSubscriptionSet( false );
			}

			if ( selectedSubscriptionNode != null )
			{
				// The name and expire date are taken from the last node the loop read. This is the
				// selected subscription when the loop ended on selectedSubscriptionId.
				userSubscription.setName( subscriptionName );
				userSubscription.setExpireDate( subscriptionExpireDate );

				// retrieve subscriptionPackage filters for the subscription by looping through the filter nodes
				NodeList subscriptionFilterNodes = selectedSubscriptionNode.getChildNodes();
				List<Object> modelList = new Vector<Object>();
				List subscriptionContentPackageList = new Vector<Object>();
				List<Object> languageList = new Vector<Object>();
				List<Object> instanceList = new Vector<Object>();

				for( int j = 0; j < subscriptionFilterNodes.getLength(); j++ )
				{
					String filterNodeName = subscriptionFilterNodes.item( j ).getNodeName();

					if ( "subscriptionPackages".equals( filterNodeName ) )
					{
						subscriptionContentPackageList  = getChildNodesAsList( subscriptionFilterNodes.item( j ));
					}
					else if ( "models".equals( filterNodeName ) )
					{
						// With draft models allowed, the caller's full model list replaces the
						// models listed in the XML.
						if (allowDraftModels){
							modelList = allModelList;
						}else{
							modelList = (List<Object>)getChildNodesAsList( subscriptionFilterNodes.item( j ));
						}
					}
					else if ( "instances".equals( filterNodeName ) )
					{
						instanceList = (List<Object>)getChildNodesAsList( subscriptionFilterNodes.item( j ));
					}
				}
				// process all subscription packages of the subscription
				addContentPackagesToUserSubscription( subscriptionContentPackageList, userSubscription );

				// language list is always empty
				userSubscription.addLanguages( languageList );
				// The lists stay empty when the subscription has no matching filter element.
				userSubscription.addASInstances( instanceList );
				userSubscription.addModels( modelList );
			}

			return userSubscription;
		} catch (Exception e)
		{
			log.error( "UserSubscriptionFactoryError: " + e.getMessage());
			// The same exception is rethrown after logging, so callers receive the original type.
			throw e;
		}
	}


	/**
	 * Maps each child element to an entry: Model gives its cid as a String, ASInstance gives its
	 * id, and SubscriptionPackage gives the VO itself. Text nodes and other element names are
	 * skipped.
	 */
	private static List<Object> getChildNodesAsList( Node filterNode )
	{
		if (log.isDebugEnabled())
			log.debug("Generating for: " + filterNode.getNodeName());

		List<Object> list = new Vector<Object>();
		NodeList childList = filterNode.getChildNodes();
		for( int i = 0; i < childList.getLength(); i++ )
		{
			Node listNode = childList.item( i );
			try
			{
				if (listNode.getNodeName().equals("Model")){
					list.add(String.valueOf(new ModelVO(listNode).getCid()));
				}
				else if (listNode.getNodeName().equals("ASInstance")){
					list.add(new ASInstanceVO(listNode).getId());
				}
				else if (listNode.getNodeName().equals("SubscriptionPackage")){
					list.add(new SubscriptionPackageVO(listNode));
				}
			}
			catch (VidaException ignore)
			{
				// A child that fails to build its VO is logged and left out, and the remaining
				// children are still processed.
				log.error("getNodesAsVOList", ignore);
			}
		}
		return list;
	}

	/**
	 * Every entry must be a SubscriptionPackageVO, as produced from a subscriptionPackages
	 * element; any other entry type fails the cast.
	 */
	private static void addContentPackagesToUserSubscription( List contentPackageList, UserSubscription userSubscription)
	{
		Iterator itrContentPackages = contentPackageList.iterator();
		while( itrContentPackages.hasNext())
		{
			SubscriptionPackageVO vo = (SubscriptionPackageVO)itrContentPackages.next();

			// functionality
			Iterator itrFunc = vo.getFunctionalityFilter().iterator();
			while( itrFunc.hasNext())
			{
				FunctionalityVO funcVo = (FunctionalityVO)itrFunc.next();
				userSubscription.addFunctionality( funcVo.getFunctionalityCode());
			}

			// software products
			Iterator itrSoftw = vo.getSoftwareProductTypeFilter().iterator();
			while(itrSoftw.hasNext())
			{
				SoftwareProductTypeVO softwVo = (SoftwareProductTypeVO)itrSoftw.next();
				userSubscription.addSoftwareProductType( softwVo.getPieId());
			}

			// qualifiers
			Iterator itrQualInfoType = vo.getSubscriptionPackageTypeDef().getQualInfoTypes().iterator();
			while(itrQualInfoType.hasNext())
			{
				QualInfoTypeVO qualInfoTypeVo = (QualInfoTypeVO) itrQualInfoType.next();
				userSubscription.addQualifier(qualInfoTypeVo.getQualifierCode());
			}
		}
	}
}
