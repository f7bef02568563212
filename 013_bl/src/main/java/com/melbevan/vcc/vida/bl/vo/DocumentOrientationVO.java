/*
 * Tracks where a user is within a document tree: function group, tree item, document id,
 * qualifier, part flag, a profile id picked from the TOC, search hits and a stack of visited
 * documents. Each constructor pushes the starting document onto the history. addHistory,
 * popHistory, peekHistory and getPreviousHistory then work on that stack, while setDocumentId
 * leaves it alone. getOrientationPath combines the current fields into a comma-separated path.
 */
package com.melbevan.vcc.vida.bl.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class DocumentOrientationVO implements Serializable
{

    static final long serialVersionUID = 6649690960592456144L;

    private String functionGroup;
    private String treeItemId;
    private String documentId;
    private String profileIdSelectedFromToc;
    private String qualifierId;
    private boolean isPart;
    /**
     * Has no setter; callers fill it through the live list returned by getSearchHits, and
     * hasSearchHits reports whether it is non-empty.
     */
    private List<String> searchHits = new ArrayList<String>();
    private String directExternalTestNode;

    /**
     * The top of the stack is the most recent document; entries are created with a null
     * elementFrom.
     */
    private Stack<DocumentHistory> history = new Stack<DocumentHistory>();

    public String getProfileIdSelectedFromToc()
    {
        return profileIdSelectedFromToc;
    }

    public void setProfileIdSelectedFromToc( String profileIdSelectedFromToc )
    {
        this.profileIdSelectedFromToc = profileIdSelectedFromToc;
    }

    public DocumentOrientationVO( String functionGroup, String documentId, boolean isPart )
    {
        super();
        this.functionGroup = functionGroup;
        // This constructor starts with an empty tree item, so getOrientationPath omits the tree
        // item segment; qualifierId stays null except in the five-argument constructor.
        this.treeItemId = "";
        this.documentId = documentId;
        this.isPart = isPart;
        addHistory(documentId);
    }

    public DocumentOrientationVO( String functionGroup, String documentId, String treeItemId, boolean isPart )
    {
        super();
        this.functionGroup = functionGroup;
        this.treeItemId = treeItemId;
        this.documentId = documentId;
        this.isPart = isPart;
        addHistory(documentId);
    }
    
    public DocumentOrientationVO( String functionGroup, String documentId, String treeItemId, String qualifierId, boolean isPart )
    {
        super();
        this.functionGroup = functionGroup;
        this.treeItemId = treeItemId;
        this.documentId = documentId;
        this.qualifierId = qualifierId;
        this.isPart = isPart;
        addHistory(documentId);
    }

    public String getDocumentId()
    {
        return documentId;
    }

    public void setDocumentId( String documentId )
    {
        this.documentId = documentId;
    }

    public String getFunctionGroup()
    {
        return functionGroup;
    }

    public void setFunctionGroup( String functionGroup )
    {
        this.functionGroup = functionGroup;
    }

    public boolean isPart()
    {
        return isPart;
    }

    public void setPart( boolean isPart )
    {
        this.isPart = isPart;
    }

    /**
     * Builds a comma separated path of every function group prefix, the tree item and
     * the document, with the TOC profile id appended once when it is 16 characters long.
     */
    public String getOrientationPath()
    {
        boolean isTreeItemProfileSet = false;

        StringBuffer sb = new StringBuffer();

        if ( functionGroup == null )
        {
            // A null function group is replaced by an empty string in the field itself, so
            // getFunctionGroup returns an empty string afterwards.
            functionGroup = "";
        }

        // Each prefix of the function group becomes a segment: 234 yields 2,23,234, before the
        // later segments.
        for ( int i = 0; i < functionGroup.length(); i++ )
        {
            sb.append(functionGroup.substring(0, i + 1));
            sb.append(",");
        }

        if ( treeItemId != null && treeItemId.length() > 0 )
        {
            sb.append(treeItemId);
            // The profile id is attached to the tree item only for non-part documents, and only
            // when it is exactly 16 characters; otherwise it may go on the document id below.
            if (!isPart && profileIdSelectedFromToc != null && profileIdSelectedFromToc.length() == 16)
            {
                sb.append("|").append(this.profileIdSelectedFromToc);
                isTreeItemProfileSet = true;
            }
            sb.append(",");
        }

        if ( documentId != null && documentId.length() > 0 )
        {
            sb.append(documentId);
            // Example with function group 23, tree item T, document D and a 16-character profile
            // P: a non-part gives 2,23,T|P,D, and a part gives 2,23,T,D|P.
            if (!isTreeItemProfileSet && profileIdSelectedFromToc != null && profileIdSelectedFromToc.length() == 16)
            {
                sb.append("|").append(this.profileIdSelectedFromToc);
            }
            sb.append(",");
        }
        else
        {
            // An absent or empty document id still produces a segment, the literal text null.
            sb.append("null");
            sb.append(",");
        }

        // Drops the trailing comma; the document branch always appends one, so the buffer is never
        // empty here.
        sb.deleteCharAt(sb.length() - 1);

        return sb.toString();
    }

    public String getQualifierId()
    {
        return qualifierId;
    }

    public void setQualifierId( String qualifierId )
    {
        this.qualifierId = qualifierId;
    }

    /**
     * Adds a document history item.
     * 
     * @param documentId
     *            ID of node or fixed part
     */
    public void addHistory( String documentId )
    {
        history.add(new DocumentHistory(documentId, null));
    }

    /**
     * Remove just the last from the stack.
     * 
     * @return the removed item, or null if the history is empty
     */
    public DocumentHistory popHistory()
    {
        try
        {
            // An empty stack throws EmptyStackException, which is turned into a null return.
            return history.pop();

        }
        catch ( Exception ex )
        {
            return null;
        }
    }

    /**
     * Only check the top of the stack
     * 
     * @return the top item, or null if the history is empty
     */
    public DocumentHistory peekHistory()
    {
        try
        {
            return history.peek();

        }
        catch ( Exception ex )
        {
            return null;
        }
    }

    public void clearHistory()
    {

        // Resets history to a single entry for the current document id, or to an empty stack when
        // that id is null.
        history.clear();

        if ( documentId != null )
        {
            addHistory(documentId);
        }
    }

    /**
     * Return the previous document history record, the one just below the top of the
     * stack.
     * 
     * @return previous history item, or null if there is none
     */
    public DocumentHistory getPreviousHistory()
    {
        // With three entries the result is the one at index 1; with zero or one entry the index
        // goes negative and null is returned.
        int previous = history.size() - 2;
        if (previous < 0)
            return null;

        return history.elementAt(previous);
    }

    public String getDirectExternalTestNode()
    {
        return directExternalTestNode;
    }

    public void setDirectExternalTestNode( String directExternalTestNode )
    {
        this.directExternalTestNode = directExternalTestNode;
    }

    public String getTreeItemId()
    {
        return treeItemId;
    }

    public void setTreeItemId( String treeItemId )
    {
        this.treeItemId = treeItemId;
    }

    /**
     * Non-static inner class, so each entry is created through an enclosing instance and carries a
     * reference to it, which serialization also writes out; isButton is never set by the
     * constructor.
     */
    public class DocumentHistory implements Serializable
    {
        private String documentId;
        private String elementFrom;
        private String isButton;

        public String getIsButton()
        {
            return isButton;
        }

        public void setIsButton( String isButton )
        {
            this.isButton = isButton;
        }

        public DocumentHistory( String documentId, String elementFrom )
        {
            this.documentId = documentId;
            this.elementFrom = elementFrom;
        }

        public String getDocumentId()
        {
            return documentId;
        }

        public String getElementFrom()
        {
            return elementFrom;
        }

        public void setElementFrom( String elementFrom )
        {
            this.elementFrom = elementFrom;
        }
    }

    public List<String> getSearchHits()
    {
        return searchHits;
    }

    public boolean hasSearchHits()
    {
        return (searchHits.size() > 0);
    }
}
