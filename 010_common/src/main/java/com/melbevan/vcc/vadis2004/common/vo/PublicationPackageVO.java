/*
 * Holds a publication package: a named, versioned group of articles and allowed countries, tied to
 * one publication by id, and converts it to and from a DOM element. The Node constructor reads the
 * attributes and the nested articles and countries containers. toXML writes the same attribute and
 * container names back, so the two methods must be changed together. Both list getters create an
 * empty Vector on first access, which lets the constructor append parsed children without
 * allocating first. Packages sort and prompt by name.
 */
package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vadis2004.common.IPromptable;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.utils.DateHelper;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PublicationPackageVO extends EntityVO implements IPromptable
{ 
	private String    name            = "";
	private String    description     = "";
	private String    versionSuffix   = "";
	private Date      validFrom       = null;
	
	/**
	 * Created on demand by getPublication. The XML path only fills in its id, taken from
	 * fkPublication.
	 */
	private PublicationVO publicationVo  = null;
	/**
	 * Both lists stay null until their getter or setter runs. getArticlesTotalWeight reads
	 * articles directly and treats null as no articles.
	 */
	private List          articles       = null;
	private List		  allowedCountries = null;
	
	public static final String NODE_NAME = "PublicationPackage"; 
	
	public PublicationPackageVO()
	{
		super();
	}
	
	public PublicationPackageVO(Node xmlNode) throws VidaException
	{
		super(xmlNode);

		NamedNodeMap attrs = xmlNode.getAttributes();

		// name, description, versionSuffix and fkPublication are required. getNamedItem returns
		// null for a missing attribute, so the chained getNodeValue throws NullPointerException
		// rather than VidaException.
		setName(attrs.getNamedItem("name").getNodeValue());
		setDescription(attrs.getNamedItem("description").getNodeValue());
		setVersionSuffix(attrs.getNamedItem("versionSuffix").getNodeValue());

		// Only a placeholder publication carrying the foreign-key id is built; its title and other
		// fields keep their defaults.
		setPublication(new PublicationVO());
		getPublication().setId(attrs.getNamedItem("fkPublication").getNodeValue());
		
		try
		{
			// validFrom is optional. Any parse failure is rethrown as a VidaException with only
			// the message key, so the original exception is dropped.
			Node dateNode = attrs.getNamedItem("validFrom");
			if (dateNode != null) 
				setValidFrom(DateHelper.parseDateAndTime(dateNode.getNodeValue()));
		}	
		catch(Exception e)
		{
			throw new VidaException("error.xmlparsing.dateformat");
		}	
		
		// Get local Nodes
		NodeList localNodeList = xmlNode.getChildNodes();
		
		// Iterate through child nodes
		for(int i = 0; i < localNodeList.getLength(); i++)
		{
			Node subLocalNode= localNodeList.item(i);
			// Only children named articles and countries are examined; whitespace text nodes and
			// other children fail the name test. Within each container, only Article or Country
			// children become value objects.
			if (subLocalNode.getNodeName().equals("articles"))
			{
				NodeList articlesNodeList = subLocalNode.getChildNodes();
				
				// Iterate through items
				for(int j = 0; j < articlesNodeList.getLength(); j++)
				{
					Node articleNode = articlesNodeList.item(j);
					if (articleNode.getNodeName().equals("Article"))
						getArticles().add(new ArticleVO(articleNode));
				}
			}
			if (subLocalNode.getNodeName().equals("countries"))
			{
				NodeList countriesNodeList = subLocalNode.getChildNodes();
				
				// Iterate through items
				for(int j = 0; j < countriesNodeList.getLength(); j++)
				{
					Node countryNode = countriesNodeList.item(j);
					if (countryNode.getNodeName().equals("Country"))
						getAllowedCountries().add(new CountryVO(countryNode));
				}
			}
		}
	}
	
	public int compareTo(Object anyobj) throws ClassCastException
	{
		// A null argument also fails the instanceof test, so it raises ClassCastException rather
		// than NullPointerException.
		if (!(anyobj instanceof PublicationPackageVO)) // type check
			throw new ClassCastException();

		PublicationPackageVO other = (PublicationPackageVO) anyobj; 
		
		return this.getName().compareTo(other.getName());
	}	
	
	public List getAllowedCountries() 
	{
		if(allowedCountries == null)
			allowedCountries = new Vector();
		return allowedCountries;
	}

	public List getArticles()
	{
		if(articles == null)
			articles = new Vector();
		return articles;
	}

	/**
	 * @return the total weight of all associated Articles
	 */
	public int getArticlesTotalWeight() 
	{
		//Calculate total weight of all the articles
		int articleWeightSum = 0;
		// Reads the field rather than calling getArticles, so a package with no article list is
		// not given one. For example, articles of weight 3 and 5 give 8, and a null list gives 0.
		// Every element must be an ArticleVO or the cast throws.
		if(articles != null)
		{
			for(int i = 0; i < articles.size(); i++)
			{
				ArticleVO oneArticle = (ArticleVO) articles.get(i);
				articleWeightSum += oneArticle.getWeight();
			}
			return articleWeightSum;
		}
		else
			return articleWeightSum;
	}

	public String getDescription() 
	{
		return description;
	}

	/**
	 * @see com.melbevan.vcc.vadis2004.common.IPromptable#getKey()
	 */
	public String getKey() 
	{
		return getName();
	}

	public String getName()
	{
		return name;
	}

	public PublicationVO getPublication() 
	{
		if(publicationVo == null)
			publicationVo = new PublicationVO();
		return publicationVo;
	}
	
	/**
	 * @return Returns the validFrom.
	 */
	public Date getValidFrom() 
	{
		return validFrom;
	}

	public String getVersionSuffix() 
	{
		return versionSuffix;
	}

	public void setAllowedCountries(List list) 
	{
		allowedCountries = list;
	}

	public void setArticles(List list)
	{
		articles = list;
	}

	public void setDescription(String string) 
	{
		description = string;
	}

	public void setName(String string) 
	{
		name = string;
	}

	public void setPublication(PublicationVO publication_)
	{
		publicationVo = publication_;
	}

	public void setValidFrom(Date date) 
	{
		validFrom = date;
	}

	public void setVersionSuffix(String string) 
	{
		versionSuffix = string;
	}
	
	public Element toXML(Document xmlDoc, Element xmlElement)
	{
		// Create XML element
		Element xmlThis = xmlDoc.createElement(NODE_NAME);
		
		// Write base class information
		super.toXML(xmlThis);
		
		// versionSuffix is read by the XML constructor and is written here.
		xmlThis.setAttribute("name"	   		  ,name);
		xmlThis.setAttribute("description"	  ,description);
		xmlThis.setAttribute("versionSuffix"  ,versionSuffix);
		// Goes through getPublication, so a package with no publication still writes an
		// fkPublication attribute, taken from a newly created empty PublicationVO.
		xmlThis.setAttribute("fkPublication",getPublication().getId());
		
		// Left out when unset, which matches the constructor accepting a missing validFrom.
		if (validFrom != null)
			xmlThis.setAttribute("validFrom", DateHelper.formatDateAndTime(validFrom));
			
		// Write all articles
		Element articlesXML = xmlDoc.createElement("articles");
		// The articles and countries containers are written even when empty, and each child
		// appends itself inside its container.
		xmlThis.appendChild(articlesXML);			
		
		Iterator itrArticles = getArticles().iterator();
		while(itrArticles.hasNext())
		{
			ArticleVO article = (ArticleVO) itrArticles.next();	
			article.toXML(xmlDoc, articlesXML);
		}

		//	Write all countries
		Element countriesXML = xmlDoc.createElement("countries");
		xmlThis.appendChild(countriesXML);			
		
		Iterator itrCountries = getAllowedCountries().iterator();
		while(itrCountries.hasNext())
		{
			CountryVO allowedCountryVo = (CountryVO) itrCountries.next();	
			allowedCountryVo.toXML(xmlDoc, countriesXML);
		}
		
		// Attach to parent
		xmlElement.appendChild(xmlThis);
		
		// Returns the parent that was passed in, not the new PublicationPackage element.
		return xmlElement;
	}
}
