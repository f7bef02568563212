/*
 * Fills, once when the class is first initialized, a set of public static Properties tables with
 * the help text for the administration command-line commands, one table per command family:
 * project admin, build, create, publish, act, dynamic update, build-from-XML, site admin and
 * source retrieval. Every table uses the same key scheme. "<Command>.arg" lists the subcommand
 * words, separated by spaces. Each subcommand has "<Command>.<sub>.desc", ".usage" and ".arg"
 * entries, the last listing its option names, and each listed option has a
 * "<Command>.<sub>.<option>.desc" entry. Splitting one list gives the words needed to build the
 * next level of keys, and the class itself has no method that reads the tables.
 */
package com.dorlalor.Titan.boot.command;

import java.util.Properties;

/**
 * <p>
 * Description: AED Administration Command Help<br>
 * </p>
 * <p>
 * Holds the help strings for the administration commands, including
 * siteadmin - which can do the following: Create , Freeze , Remove ,
 * RemoveFreeze<br>
 * </p>
 */

public class CommandHelp
{

    /*
     * ADMINISTARTION ADMINISTRATION Administrator PROJECT ADMIN
     */
    public static Properties PRJ_ADMIN_HELP = new Properties();

    /*
     * ADMINISTARTION ADMINISTRATION Administrator PROJECT BUILDER
     */
    public static Properties PRJ_BUILD_HELP = new Properties();

    /*
     * ADMINISTARTION ADMINISTRATION Administrator PROJECT CREATOR
     */
    public static Properties PRJ_CREATE_HELP = new Properties();

    /*
     * ADMINISTARTION ADMINISTRATION Administrator PROJECT PUBLISHER
     */
    public static Properties PRJ_PUBLISH_HELP = new Properties();

    /*
     * ADMINISTARTION ADMINISTRATION Administrator PROJECT ACT
     */
    public static Properties PRJ_ACT_HELP = new Properties();

    /*
     * ADMINISTRATION ADMINISTRATION ADMINISTRATION Administrator DYNAMIC
     * UPDATE
     */
    public static Properties DYNAMIC_UPDATE_HELP = new Properties();
    /*
     * ADMINISTRATION ADMINISTRATION ADMINISTRATION Administrator BUILD FROM
     * XML
     */
    public static Properties BUILD_FROM_XML_HELP = new Properties();

    /*
     * ADMINISTRATION ADMINISTRATION ADMINISTRATION Administrator SiteAdmin
     */
    public static Properties SITE_ADMIN_HELP = new Properties();

    /*
     * ADMINISTRATION ADMINISTRATION ADMINISTRATION Administrator SOURCE
     * RETRIEVE
     */
    public static Properties SRC_RETRIEVE_HELP = new Properties();

    /**
     * The static block runs once, when the class is initialized, after the field initializers
     * above it, so every table already exists when setProperty is first called. The field
     * declarations must stay above this block, because Java rejects a static block that reads a
     * static field by simple name before the field's declaration. All keys are Strings matched
     * exactly, case included.
     */
    static
    {

        /*
         * Administration Command Help - PROJECT ADMIN
         */
        PRJ_ADMIN_HELP
                .setProperty(
                        "PrjAdmin.arg",
                        "add del set Export Import rmnode addnode");
        // add command
        PRJ_ADMIN_HELP.setProperty("PrjAdmin.add.desc",
                                   "Add source(s) into the repository");
        // The value is two string literals joined with +, which Java folds into one compile-time
        // constant, so a single line of usage text is stored. Bracketed options are shown to the
        // user as optional, and the bare ones as required.
        PRJ_ADMIN_HELP
                .setProperty(
                        "PrjAdmin.add.usage",
                        "PrjAdmin add -name OR -File sourcename -rev revisionname -type sourcetype [-id sourceid] [-srcname displayname] "
                        +
                        " [-coll collectionname] [-wspreserve] [-keep] [-vindesc descriptorpath]");
        // The nine words here are the option names for add, and each leads to one description key
        // below. For example, "wspreserve" gives "PrjAdmin.add.wspreserve.desc".
        PRJ_ADMIN_HELP
                .setProperty(
                        "PrjAdmin.add.arg",
                        "name rev srcname type id coll wspreserve keep vindesc");
        // Option description keys insert the option word between the subcommand and ".desc". Here
        // "name" under "add" gives "PrjAdmin.add.name.desc".
        PRJ_ADMIN_HELP
                .setProperty("PrjAdmin.add.name.desc",
                             "Defines the source name and path");
        PRJ_ADMIN_HELP
                .setProperty("PrjAdmin.add.rev.desc",
                             "Name of the revision that the source should be added to");
        PRJ_ADMIN_HELP.setProperty("PrjAdmin.add.srcname.desc",
                                   "Sets the source display name");
        PRJ_ADMIN_HELP.setProperty("PrjAdmin.add.type.desc",
                                   "Sets the source TYPE");
        PRJ_ADMIN_HELP
                .setProperty("PrjAdmin.add.id.desc", "Sets the source ID");
        PRJ_ADMIN_HELP.setProperty("PrjAdmin.add.coll.desc",
                                   "Path to parent collection in the content tree");
        // wspreserve and keep appear in the usage text with no value after them, so they are
        // presented as on/off switches rather than options that take an argument.
        PRJ_ADMIN_HELP
                .setProperty("PrjAdmin.add.wspreserve.desc",
                             "If indicated white spaces are preserved in the source. ");
        PRJ_ADMIN_HELP
                .setProperty("PrjAdmin.add.keep.desc",
                             "Keeps the original source and does not overwrite it.");
        // The last of the nine add option descriptions. Each word in "PrjAdmin.add.arg" now has a
        // matching ".desc" key.
        PRJ_ADMIN_HELP.setProperty("PrjAdmin.add.vindesc.desc",
                                   "Path to VIN descriptor file");

        // Delete command
        PRJ_ADMIN_HELP
                .setProperty("PrjAdmin.del.desc",
                             "Delete a source from the repository");
        // The usage offers -name or -id to pick the source, while del's argument list below names
        // only name and rev.
        PRJ_ADMIN_HELP.setProperty("PrjAdmin.del.usage",
                                   "PrjAdmin del -name OR -id sourcename -rev revisionname");
        // Only the two options listed here have description keys under del, so a walk over del's
        // options finds exactly two descriptions.
        PRJ_ADMIN_HELP.setProperty("PrjAdmin.del.arg", "name rev");
        PRJ_ADMIN_HELP
                .setProperty("PrjAdmin.del.name.desc",
                             "Defines the source name and path");
        PRJ_ADMIN_HELP
                .setProperty("PrjAdmin.del.rev.desc",
                             "Name of the revision that the source should be added to");

        // Set command
        PRJ_ADMIN_HELP.setProperty("PrjAdmin.set.desc",
                                   "Set source properties");
        // set changes the display name and TYPE of an existing source, which is found by -name and
        // -rev. The bracketed options are the properties to change.
        PRJ_ADMIN_HELP
                .setProperty(
                        "PrjAdmin.set.usage",
                        "PrjAdmin set -name sourcename -rev revisionname [-srcname sourcename] [-type sourcetype] ");

        // There are four option names, matching the four "PrjAdmin.set.*.desc" keys that follow.
        PRJ_ADMIN_HELP.setProperty("PrjAdmin.set.arg", "name rev srcname type");
        PRJ_ADMIN_HELP
                .setProperty("PrjAdmin.set.name.desc",
                             "Defines the source name and path");
        PRJ_ADMIN_HELP.setProperty("PrjAdmin.set.rev.desc",
                                   "Name of the revision that the source belongs to");
        PRJ_ADMIN_HELP.setProperty("PrjAdmin.set.srcname.desc",
                                   "Sets the source display name");
        PRJ_ADMIN_HELP.setProperty("PrjAdmin.set.type.desc",
                                   "Sets the source TYPE");

        // Export command
        PRJ_ADMIN_HELP.setProperty("PrjAdmin.Export.desc",
                                   "Export of Main.xml from RDB to xml file");
        // Export and Import are keyed with a capital first letter, the same spelling used in
        // "PrjAdmin.arg". Because Properties keys compare exactly, a lookup of
        // "PrjAdmin.export.usage" would return null.
        PRJ_ADMIN_HELP.setProperty("PrjAdmin.Export.usage",
                                   "PrjAdmin Export -file filename -rev revisionname");
        // Export and Import take the same two options, file and rev, but their file descriptions
        // differ in direction: one file is written and the other is read.
        PRJ_ADMIN_HELP.setProperty("PrjAdmin.Export.arg", "file rev");
        PRJ_ADMIN_HELP.setProperty("PrjAdmin.Export.file.desc",
                                   "Path to the file for exported main.xml");
        PRJ_ADMIN_HELP.setProperty("PrjAdmin.Export.rev.desc",
                                   "Name of the revision");

        // Import command
        PRJ_ADMIN_HELP.setProperty("PrjAdmin.Import.desc",
                                   "Import of Main.xml file from file to RDB");
        PRJ_ADMIN_HELP.setProperty("PrjAdmin.Import.usage",
                                   "PrjAdmin Import -file filename -rev revisionname");
        PRJ_ADMIN_HELP.setProperty("PrjAdmin.Import.arg", "file rev");
        PRJ_ADMIN_HELP.setProperty("PrjAdmin.Import.file.desc",
                                   "Path to the file main.xml file to be Import from");
        PRJ_ADMIN_HELP.setProperty("PrjAdmin.Import.rev.desc",
                                   "Name of the revision");

        // rmnode and addnode use the same key layout as the commands above. Their names are the
        // last two words of "PrjAdmin.arg".
        PRJ_ADMIN_HELP.setProperty("PrjAdmin.rmnode.desc",
                                   "removes a source from the tree");
        PRJ_ADMIN_HELP
                .setProperty("PrjAdmin.rmnode.usage",
                             "PrjAdmin rmnode -id  sourceId -rev revisionname");
        // rmnode identifies the node by source id only. del instead names the source.
        PRJ_ADMIN_HELP.setProperty("PrjAdmin.rmnode.arg", "id rev");
        PRJ_ADMIN_HELP.setProperty("PrjAdmin.rmnode.id.desc",
                                   " source id to be removed");
        PRJ_ADMIN_HELP
                .setProperty("PrjAdmin.rmnode.rev.desc",
                             "Name of the revision");

        // The description itself states which addnode options are mandatory, because the usage
        // line below shows all five options without brackets.
        PRJ_ADMIN_HELP
                .setProperty(
                        "PrjAdmin.addnode.desc",
                        "Add a source to the tree in a specific location. "
                                + "Mandatory parameters: -id, -rev, -coll");
        // This usage text lists option names only, with no value placeholders after them, unlike
        // the other usage strings in this table.
        PRJ_ADMIN_HELP.setProperty("PrjAdmin.addnode.usage",
                                   "PrjAdmin addnode -id -rev -coll -pos -afterid");
        // There are five option names, and each has a matching ".desc" key below. Two of them, pos
        // and afterid, are alternative ways to place the node.
        PRJ_ADMIN_HELP.setProperty("PrjAdmin.addnode.arg", "id rev coll pos afterid");
        PRJ_ADMIN_HELP.setProperty("PrjAdmin.addnode.id.desc", "indicates the source id in the repository");
        PRJ_ADMIN_HELP.setProperty("PrjAdmin.addnode.rev.desc",
                                   "Name of the revision");
        PRJ_ADMIN_HELP
                .setProperty("PrjAdmin.addnode.coll.desc",
                             "collection name (full path)");
        // pos is a number counted from the top of the collection's sub-tree, whereas afterid names
        // an existing source to follow as its next sibling.
        PRJ_ADMIN_HELP
                .setProperty(
                        "PrjAdmin.addnode.pos.desc",
                        "position in the collection (number) from the top of the sub-tree");

        PRJ_ADMIN_HELP
                .setProperty("PrjAdmin.addnode.afterid.desc",
                             " indicates to add the source after (as following sibling) to the indicated source id.");

        /*
         * Administration Command Help - PROJECT BUILD
         */
        PRJ_BUILD_HELP.setProperty("PrjBuild.arg",
                                   "pp toc index lbs vinIndex");

        // Pre-Processor command
        PRJ_BUILD_HELP.setProperty("PrjBuild.pp.desc",
                                   "Execute a Pre-Process");
        // step is bracketed as optional, so the usage shows that a pre-process can be run without
        // naming a step number.
        PRJ_BUILD_HELP.setProperty("PrjBuild.pp.usage",
                                   "PrjBuild pp -name processname -rev revisionname [-step stepnumber] ");
        // The three option words map to "PrjBuild.pp.name.desc", "PrjBuild.pp.rev.desc" and
        // "PrjBuild.pp.step.desc".
        PRJ_BUILD_HELP.setProperty("PrjBuild.pp.arg", "name rev step");
        PRJ_BUILD_HELP.setProperty("PrjBuild.pp.name.desc",
                                   "Name of Pre-Process to execute");
        PRJ_BUILD_HELP.setProperty("PrjBuild.pp.rev.desc",
                                   "Name of the revision that the Pre-Process is part of");
        PRJ_BUILD_HELP.setProperty("PrjBuild.pp.step.desc", "Step number");

        // Build TOC command
        PRJ_BUILD_HELP.setProperty("PrjBuild.toc.desc", "Build a TOC");
        // toc marks -name as optional while -rev is required, even though name comes first in the
        // argument list below.
        PRJ_BUILD_HELP.setProperty("PrjBuild.toc.usage",
                                   "PrjBuild toc [-name tocname] -rev revisionname");
        PRJ_BUILD_HELP.setProperty("PrjBuild.toc.arg", "name rev");
        PRJ_BUILD_HELP.setProperty("PrjBuild.toc.name.desc",
                                   "Name of TOC to be built");
        PRJ_BUILD_HELP.setProperty("PrjBuild.toc.rev.desc",
                                   "Name of the revision the TOC is part of");

        // Index command
        PRJ_BUILD_HELP.setProperty("PrjBuild.index.desc", "Index sources");
        // nonindex and rmvindex take no value. Their descriptions mark both as optional, selecting
        // only non-indexed sources or clearing earlier indexes.
        PRJ_BUILD_HELP.setProperty("PrjBuild.index.usage",
                                   "PrjBuild index -rev revisionname [-nonindex] [-rmvindex]");
        PRJ_BUILD_HELP.setProperty("PrjBuild.index.arg", "rev nonindex rmvindex");
        PRJ_BUILD_HELP.setProperty("PrjBuild.index.rev.desc",
                                   "Name of revision the indexing should occure on");
        PRJ_BUILD_HELP
                .setProperty("PrjBuild.index.nonindex.desc",
                             "Optional. Index only NonIndexed sources");
        PRJ_BUILD_HELP.setProperty("PrjBuild.index.rmvindex.desc",
                                   "Optional. Clear all previous indexes");

        // LBS command
        PRJ_BUILD_HELP.setProperty("PrjBuild.lbs.desc", "Build link base");
        // lbs requires a revision, and -unbuilt narrows the build to sources not yet built.
        PRJ_BUILD_HELP.setProperty("PrjBuild.lbs.usage",
                                   "PrjBuild lbs -rev revisionname [-unbuilt]");
        PRJ_BUILD_HELP.setProperty("PrjBuild.lbs.arg", "rev unbuilt");
        PRJ_BUILD_HELP.setProperty("PrjBuild.lbs.rev.desc",
                                   "Name of revision the building should occure on");
        PRJ_BUILD_HELP
                .setProperty("PrjBuild.lbs.unbuilt.desc",
                             "Optional. Build only unbuilt sources");

        // Vin Index
        PRJ_BUILD_HELP.setProperty("PrjBuild.vinIndex.desc", "Vin Index");
        // The key uses "vinIndex" with a capital I, matching the word in "PrjBuild.arg". Any
        // lookup must use that exact case.
        PRJ_BUILD_HELP.setProperty("PrjBuild.vinIndex.usage",
                                   "PrjBuild vinIndex -rev revisionname");
        PRJ_BUILD_HELP.setProperty("PrjBuild.vinIndex.arg", "rev");
        PRJ_BUILD_HELP
                .setProperty("PrjBuild.vinIndex.rev.desc",
                             "Name of revision the Vin index should occure on");

        /*
         * Administration Command Help - PROJECT CREATE
         */
        PRJ_CREATE_HELP.setProperty("PrjCreate.arg", "prj rev pp toc sty type");

        // Project command
        PRJ_CREATE_HELP.setProperty("PrjCreate.prj.desc",
                                    "Create a new project and its Main revision");
        // The usage shows only -name as required. vinsupport, app, appurl and path are bracketed.
        PRJ_CREATE_HELP
                .setProperty(
                        "PrjCreate.prj.usage",
                        "PrjCreate prj -name projectname [-vinsupport] [-app] [-appurl] [-path directory]");
        // Five option names, each matched by one "PrjCreate.prj.*.desc" key below.
        PRJ_CREATE_HELP.setProperty("PrjCreate.prj.arg",
                                    "name vinsupport app appurl path");
        PRJ_CREATE_HELP.setProperty("PrjCreate.prj.name.desc",
                                    "Name of revision to be created");
        PRJ_CREATE_HELP.setProperty("PrjCreate.prj.vinsupport.desc",
                                    "Defines if Vin is supported");
        PRJ_CREATE_HELP
                .setProperty("PrjCreate.prj.app.desc",
                             "Name of application for preview. Default - Preview");
        PRJ_CREATE_HELP
                .setProperty("PrjCreate.prj.appurl.desc", "URL for preview");
        PRJ_CREATE_HELP.setProperty("PrjCreate.prj.path.desc",
                                    "Application Title Path");

        // Revision command
        PRJ_CREATE_HELP.setProperty("PrjCreate.rev.desc",
                                    "Create a new revision");
        // -main has no value after it in this usage, so it reads as a switch, while -base takes
        // the name of the revision to start from.
        PRJ_CREATE_HELP
                .setProperty(
                        "PrjCreate.rev.usage",
                        "PrjCreate rev -name revisionname -prj projectname -main -base baserevisionname [-path directory]");
        // Five options: name, prj, main, base and path. Each has its own description key below.
        PRJ_CREATE_HELP.setProperty("PrjCreate.rev.arg", "name prj main base path");
        PRJ_CREATE_HELP.setProperty("PrjCreate.rev.name.desc",
                                    "Name of revision to be created");
        PRJ_CREATE_HELP.setProperty("PrjCreate.rev.prj.desc",
                                    "Name of project the revision belongs to");
        PRJ_CREATE_HELP.setProperty("PrjCreate.rev.main.desc",
                                    "Defines if it is a main revision");
        PRJ_CREATE_HELP.setProperty("PrjCreate.rev.base.desc",
                                    "Name of revision to base on");
        PRJ_CREATE_HELP.setProperty("PrjCreate.rev.path.desc",
                                    "Application Title Path");

        // Pre-process command
        PRJ_CREATE_HELP.setProperty("PrjCreate.pp.desc",
                                    "Create a new pre-process");
        PRJ_CREATE_HELP
                .setProperty(
                        "PrjCreate.pp.usage",
                        "PrjCreate pp -name preprocessname -rev revisionname [-file preprocessfile] ");
        // The options are listed as name, rev, file, but their descriptions below are set as name,
        // file, rev. Order of insertion does not matter, because Properties is a hash table looked
        // up by key.
        PRJ_CREATE_HELP.setProperty("PrjCreate.pp.arg", "name rev file");
        PRJ_CREATE_HELP.setProperty("PrjCreate.pp.name.desc",
                                    "Pre-Process name");
        PRJ_CREATE_HELP.setProperty("PrjCreate.pp.file.desc",
                                    "Path to an existing file name");
        PRJ_CREATE_HELP.setProperty("PrjCreate.pp.rev.desc",
                                    "Name of revision the pre-process belongs to");

        // TOC command
        PRJ_CREATE_HELP.setProperty("PrjCreate.toc.desc", "Create a new TOC");
        // toc here has the same three options as pp above, with -name bracketed as optional.
        PRJ_CREATE_HELP
                .setProperty(
                        "PrjCreate.toc.usage",
                        "PrjCreate toc [-name tocname] -rev revisionname [-file tocfile] ");
        PRJ_CREATE_HELP.setProperty("PrjCreate.toc.arg", "name rev file");
        PRJ_CREATE_HELP.setProperty("PrjCreate.toc.name.desc", "Toc name");
        PRJ_CREATE_HELP.setProperty("PrjCreate.toc.rev.desc",
                                    "Name of revision the toc belongs to");
        PRJ_CREATE_HELP.setProperty("PrjCreate.toc.file.desc",
                                    "Path to an existing file name");

        // Style Sheet command
        PRJ_CREATE_HELP.setProperty("PrjCreate.sty.desc",
                                    "Create a new style sheet");
        // The usage is two literals joined with +. -type and -rev are required, and print and file
        // are optional.
        PRJ_CREATE_HELP
                .setProperty(
                        "PrjCreate.sty.usage",
                        "PrjCreate sty [-name stylesheetname] -type sourcetype "
                        +
                        "[-print] [-file stylesheetfile] -rev revisionname");
        // Five options. print is a switch, and its description marks the style sheet as a print
        // style sheet.
        PRJ_CREATE_HELP.setProperty("PrjCreate.sty.arg", "name type print file rev");
        PRJ_CREATE_HELP.setProperty("PrjCreate.sty.name.desc",
                                    "Style sheet name");
        PRJ_CREATE_HELP.setProperty("PrjCreate.sty.type.desc",
                                    "Name of TYPE the Style Sheet should be related to");
        PRJ_CREATE_HELP.setProperty("PrjCreate.sty.print.desc",
                                    "Indicate the style sheet is a 'print' style sheet");
        PRJ_CREATE_HELP.setProperty("PrjCreate.sty.file.desc",
                                    "Path to an existing file name");

        PRJ_CREATE_HELP.setProperty("PrjCreate.sty.rev.desc",
                                    "Name of revision the style sheet  belongs to");

        // Type command
        PRJ_CREATE_HELP.setProperty("PrjCreate.type.desc", "Create a new TYPE");
        // Only -name and -rev are unbracketed, so the other four options are shown as optional.
        PRJ_CREATE_HELP.setProperty("PrjCreate.type.usage",
                                    "PrjCreate type -name typename [-format sourceformat] -rev revisionname [-dir importdir] [-embeddedsrc] [-buildintlinks]");
        // Six option names: name, format, rev, dir, embeddedsrc, buildintlinks. Each has a ".desc"
        // key below, though not in this order.
        PRJ_CREATE_HELP.setProperty("PrjCreate.type.arg", "name format rev dir embeddedsrc buildintlinks");
        PRJ_CREATE_HELP.setProperty("PrjCreate.type.name.desc", "TYPE name");
        PRJ_CREATE_HELP.setProperty("PrjCreate.type.rev.desc",
                                    "Name of revision the TYPE belongs to");
        PRJ_CREATE_HELP.setProperty("PrjCreate.type.format.desc",
                                    "The Format that the TYPE should be related to");
        PRJ_CREATE_HELP.setProperty("PrjCreate.type.dir.desc",
                                    "Directory that the imported type is located in");
        // The description is two literals joined with +, stored as one sentence.
        PRJ_CREATE_HELP.setProperty("PrjCreate.type.embeddedsrc.desc",
                                    "Indicates that the Sources associated " +
                                    "with this TYPE are embedded in the Virtual Source");
        PRJ_CREATE_HELP.setProperty("PrjCreate.type.buildintlinks.desc",
                                    "For PDF TYPEs. Indicates that internal links will be built");


        /*
         * Administration Command Help - PROJECT PUBLISHER
         */
        PRJ_PUBLISH_HELP.setProperty("PrjPublish.arg", "deploy preview");

        // Deploy command
        PRJ_PUBLISH_HELP.setProperty("PrjPublish.deploy.desc",
                                     "Pack a revision");
        // Four literals are joined into one line. "-pack All | Data" shows that the pack option
        // takes one of the two values All or Data.
        PRJ_PUBLISH_HELP.setProperty("PrjPublish.deploy.usage",
                                     "PrjPublish deploy -rev revisionname -path packpath " +
                                      " -platform deploymentplatform [-install installtype]" +
                                      " [-installConfig inastallConfig]"+ 
                                      " -pack All | Data [-app AppName]");

        // Seven option names. Keys are case sensitive, so the mixed-case "installConfig" must be
        // used exactly in "PrjPublish.deploy.installConfig.desc".
        PRJ_PUBLISH_HELP.setProperty("PrjPublish.deploy.arg","rev path platform install installConfig pack app");
        PRJ_PUBLISH_HELP.setProperty("PrjPublish.deploy.rev.desc",
                                     "Name of revision to be packed");
        PRJ_PUBLISH_HELP.setProperty("PrjPublish.deploy.path.desc",
                                     "Path where the packed revision to be put");
        PRJ_PUBLISH_HELP.setProperty("PrjPublish.deploy.platform.desc",
                                     "Target deployment platform : windows , unix , linux etc.");
        PRJ_PUBLISH_HELP.setProperty("PrjPublish.deploy.install.desc",
                                     "Installation type of publication (cd or web)");
        
        // The description gives single as the default installation configuration, with chain as
        // the other value.
        PRJ_PUBLISH_HELP.setProperty("PrjPublish.deploy.installConfig.desc",
        "Installation Configuration of publication (single or chain) single by default");

        PRJ_PUBLISH_HELP.setProperty("PrjPublish.deploy.pack.desc", 
        "Packing Data and Application or Data only");
        
        PRJ_PUBLISH_HELP.setProperty("PrjPublish.deploy.app.desc", 
        "Associate With Application Named");
        
        // Preview command
        PRJ_PUBLISH_HELP
                .setProperty("PrjPublish.preview.desc",
                             "Prepare a publication to be previewed in run time mode");
        // Only -rev is required. cmURL gives a content manager URL, and -exit is a switch.
        PRJ_PUBLISH_HELP
                .setProperty("PrjPublish.preview.usage",
                             "PrjPublish preview -rev revisionname [-cmURL contentmanagerURL] [-exit]");

        // Three option words for preview: rev, cmURL and exit, matching the three description keys
        // below.
        PRJ_PUBLISH_HELP.setProperty("PrjPublish.preview.arg","rev cmURL exit ");

        PRJ_PUBLISH_HELP.setProperty("PrjPublish.preview.rev.desc",
                                     "Name of revision to be previewed");
        PRJ_PUBLISH_HELP.setProperty("PrjPublish.preview.cmURL.desc",
                                     "URL of web server where content manager");
        PRJ_PUBLISH_HELP
                .setProperty("PrjPublish.preview.exit.desc",
                             "Exit the publication preview");


        /*
         * Administration Command Help - DYNAMIC UPDATE
         */
        DYNAMIC_UPDATE_HELP.setProperty("PrjUpdate.arg", "mount packBinaries");

        // Mount command
        DYNAMIC_UPDATE_HELP.setProperty("PrjUpdate.mount.desc",
                                        "Mount update revision on top of a base one.");
        // The usage is built from nine literals joined with +. Options in brackets are optional,
        // and -path, -name and -webapp are shown as required.
        DYNAMIC_UPDATE_HELP.setProperty("PrjUpdate.mount.usage",
                                        "PrjUpdate mount "+
                                        "-path updatePath "+
                                        "-name baseRevisionName "+
                                        "-webapp  list of web application URLs "+
                                        "[-multiple]" +
                                        "[-first]"+
                                        "[-coreconfdir coreConfigurationDir] "+
                                        "[-coredbdir coreDBDir] "+
                                        "[-coreextdir coreExternalDir] ");
        // Eight option names across two joined literals. Each has a "PrjUpdate.mount.*.desc" key
        // below.
        DYNAMIC_UPDATE_HELP.setProperty("PrjUpdate.mount.arg","path name webapp multiple " +
                                                                "first coreconfdir coredbdir coreextdir ");
        DYNAMIC_UPDATE_HELP.setProperty("PrjUpdate.mount.path.desc",
                                        "Path to the packed update revision");
        DYNAMIC_UPDATE_HELP.setProperty("PrjUpdate.mount.name.desc",
                                        "Name of a base revision to be updated");
        // The \" escapes put literal double quotes around the semicolon in the stored text, so
        // users see that several web application URLs are separated by ";".
        DYNAMIC_UPDATE_HELP.setProperty("PrjUpdate.mount.webapp.desc",
                                        "List of web application URLs that the update revision belongs " +
                                        "to , e.g. http://localhost:8080/GE90. If there are few web applications , they are separated by \";\" ");
        // multiple and first are switches with no value. multiple chooses a new publication per
        // update instead of updating the same one.
        DYNAMIC_UPDATE_HELP.setProperty("PrjUpdate.mount.multiple.desc",
                                        "If indicated , a new publication is created for each update , " +
                                        "otherwise updates are performed over same publication");
        DYNAMIC_UPDATE_HELP.setProperty("PrjUpdate.mount.first.desc",
                                        "If indicated this is a first update for main revision");
        DYNAMIC_UPDATE_HELP.setProperty("PrjUpdate.mount.coreconfdir.desc",
                                        "Location of core configuration directory of the updated revision");
        DYNAMIC_UPDATE_HELP.setProperty("PrjUpdate.mount.coredbdir.desc",
                                        "Location of core db directory of the updated revision");
        // This description ends with two newline characters, so text printed from it is followed
        // by a blank line. The matching packBinaries entry has no newlines.
        DYNAMIC_UPDATE_HELP.setProperty("PrjUpdate.mount.coreextdir.desc",
                                        "Location of core external directory of the updated revision\n\n");


        // Mount & Pack command
        DYNAMIC_UPDATE_HELP.setProperty("PrjUpdate.packBinaries.desc",
                                        "Mount & Pack update revision on top of a base one.");
        // packBinaries repeats all of mount's options and adds packOutputPath, packInputPath and
        // updateName. packInputPath points at a PackConfiguration.xml.
        DYNAMIC_UPDATE_HELP.setProperty("PrjUpdate.packBinaries.usage",
                                        "PrjUpdate packBinaries "+
                                        "-path updatePath "+
                                        "-name baseRevisionName "+
                                        "-webapp  list of web application URLs "+
                                        "[-multiple]" +
                                        "[-first]"+
                                        "[-coreconfdir coreConfigurationDir] "+
                                        "[-coredbdir coreDBDir] "+
                                        "[-coreextdir coreExternalDir] "+
                                        "-packOutputPath out dir path "+
                                        "-packInputPath in dir path file " +
                                        "...PackConfiguration.xml " +
                                        "-updateName the update name");

        // Eleven option names: mount's eight plus the three pack options. Each has a
        // "PrjUpdate.packBinaries.*.desc" key below.
        DYNAMIC_UPDATE_HELP.setProperty("PrjUpdate.packBinaries.arg","path name " +
                                        "webapp multiple " +
                                        "first coreconfdir coredbdir coreextdir " +
                                        "packOutputPath packInputPath updateName");

        DYNAMIC_UPDATE_HELP.setProperty("PrjUpdate.packBinaries.path.desc",
                                        "Path to the packed update revision");
        DYNAMIC_UPDATE_HELP.setProperty("PrjUpdate.packBinaries.name.desc",
                                        "Name of a base revision to be updated");
        // This description has the same wording as mount's webapp entry, split over three
        // literals.
        DYNAMIC_UPDATE_HELP.setProperty("PrjUpdate.packBinaries.webapp.desc",
                                        "List of web application URLs that the update revision belongs " +
                                        "to , e.g. http://localhost:8080/GE90. If there are few web applications " +
                                        ", they are separated by \";\" ");
        DYNAMIC_UPDATE_HELP.setProperty("PrjUpdate.packBinaries.multiple.desc",
                                        "If indicated , a new publication is created for each update , " +
                                        "otherwise updates are performed over same publication");
        DYNAMIC_UPDATE_HELP.setProperty("PrjUpdate.packBinaries.first.desc",
                                        "If indicated this is a first update for main revision");
        DYNAMIC_UPDATE_HELP.setProperty("PrjUpdate.packBinaries.coreconfdir.desc",
                                        "Location of core configuration directory of the updated revision");
        DYNAMIC_UPDATE_HELP.setProperty("PrjUpdate.packBinaries.coredbdir.desc",
                                        "Location of core db directory of the updated revision");
        DYNAMIC_UPDATE_HELP.setProperty("PrjUpdate.packBinaries.coreextdir.desc",
                                        "Location of core external directory of the updated revision");
        // packOutputPath is the directory the pack files are written to. packInputPath, below, is
        // where PackConfiguration.xml is read from.
        DYNAMIC_UPDATE_HELP.setProperty("PrjUpdate.packBinaries.packOutputPath.desc",
                                        "Location of in were directory to put the Pack files");
        DYNAMIC_UPDATE_HELP.setProperty("PrjUpdate.packBinaries.packInputPath.desc",
                                        "Location of wew to take the PackConfiguration.xml");
        DYNAMIC_UPDATE_HELP.setProperty("PrjUpdate.packBinaries.updateName.desc",
                                        "The name of the updated revision");

        /*
         * Administration Command Help - BUILD FROM XML Command
         */
        BUILD_FROM_XML_HELP.setProperty("BuildFromXML.arg", "all");

        // All command
        BUILD_FROM_XML_HELP.setProperty("BuildFromXML.all.desc",
                                        "Create Site from xml file");
        // All four options are shown without brackets, so the usage presents each as required,
        // including the credentials.
        BUILD_FROM_XML_HELP
                .setProperty("BuildFromXML.all.usage",
                             "BuildFromXML all -xmlfile SiteManagementSheetFileName -logfile logfilename -username username -password password");
        // Four option names, each matched by one "BuildFromXML.all.*.desc" key.
        BUILD_FROM_XML_HELP.setProperty("BuildFromXML.all.arg", "xmlfile logfile username password");
        BUILD_FROM_XML_HELP.setProperty("BuildFromXML.all.xmlfile.desc",
                                        "Defines the path to the XML file");
        BUILD_FROM_XML_HELP.setProperty("BuildFromXML.all.logfile.desc",
                                        "Defines the path to the log file");
        // username and password are described as credentials for access control and are passed as
        // command options.
        BUILD_FROM_XML_HELP.setProperty("BuildFromXML.all.username.desc",
                                        "Defines the user name for Access Control");
        BUILD_FROM_XML_HELP.setProperty("BuildFromXML.all.password.desc",
                                        "Defines the password for Access Control");

        /*
         * Administration Command Help - PROJECT ACT
         */
        PRJ_ACT_HELP.setProperty("PrjAct.arg", "del");

        // Delete command
        PRJ_ACT_HELP
                .setProperty("PrjAct.del.desc", "Delete a project or a revision");
        // -rev is bracketed, so the usage shows that del may be given a project name alone or a
        // project with a revision.
        PRJ_ACT_HELP
                .setProperty("PrjAct.del.usage",
                             "PrjAct del -name projectname [-rev revisionname]");
        PRJ_ACT_HELP.setProperty("PrjAct.del.arg", "name");
        PRJ_ACT_HELP
                .setProperty("PrjAct.del.name.desc",
                             "Name of project to be deleted");
        PRJ_ACT_HELP.setProperty("PrjAct.del.arg", "rev");
        PRJ_ACT_HELP.setProperty("PrjAct.del.rev.desc",
                                 "Name of revision to be deleted");

        /*
         * Administration Command Help - SITE ADMIN
         */
        SITE_ADMIN_HELP.setProperty("SiteAdmin.arg", "Create Freeze Remove RemoveFreeze");

        // Create command
        SITE_ADMIN_HELP.setProperty("SiteAdmin.Create.desc",
                                    "Create Site");
        // The usage text begins with "sitesAdmin", but the keys use "SiteAdmin". The usage is
        // display text only, and lookups must use the key spelling.
        SITE_ADMIN_HELP.setProperty("SiteAdmin.Create.usage",
                                    "sitesAdmin Create -file filename");
        // All four SiteAdmin subcommands take the same single option, file, with the same
        // description.
        SITE_ADMIN_HELP.setProperty("SiteAdmin.Create.arg","file");
        SITE_ADMIN_HELP.setProperty("SiteAdmin.Create.file.desc",
                                    "Name of file with input information");

        // Freeze command
        SITE_ADMIN_HELP.setProperty("SiteAdmin.Freeze.desc",
                                    "Freeze Site");
        SITE_ADMIN_HELP.setProperty("SiteAdmin.Freeze.usage",
                                    "sitesAdmin Freeze -file filename");
        // Freeze's entries follow the same layout as Create's: one file option naming the input
        // file.
        SITE_ADMIN_HELP.setProperty("SiteAdmin.Freeze.arg","file");
        SITE_ADMIN_HELP.setProperty("SiteAdmin.Freeze.file.desc",
                                    "Name of file with input information");

        // Remove command
        SITE_ADMIN_HELP.setProperty("SiteAdmin.Remove.desc",
                                    "Remove Site");
        SITE_ADMIN_HELP.setProperty("SiteAdmin.Remove.usage",
                                    "sitesAdmin Remove -file filename");
        // Remove's entries repeat the same single-option layout.
        SITE_ADMIN_HELP.setProperty("SiteAdmin.Remove.arg","file");
        SITE_ADMIN_HELP.setProperty("SiteAdmin.Remove.file.desc",
                                    "Name of file with input information");

        // RemoveFreeze command
        SITE_ADMIN_HELP.setProperty("SiteAdmin.RemoveFreeze.desc",
                                    "RemoveFreeze Site");
        SITE_ADMIN_HELP.setProperty("SiteAdmin.RemoveFreeze.usage",
                                    "sitesAdmin RemoveFreeze -file filename");
        // RemoveFreeze's word matches the last entry of "SiteAdmin.arg" exactly, including case.
        SITE_ADMIN_HELP.setProperty("SiteAdmin.RemoveFreeze.arg","file");
        SITE_ADMIN_HELP.setProperty("SiteAdmin.RemoveFreeze.file.desc",
                                    "Name of file with input information");

        /*
         * Administration Command Help - SRC Retrieval
         */
    SRC_RETRIEVE_HELP.setProperty("Admin.arg", "SrcRetrieve");

    // SrcRetrieve command
    SRC_RETRIEVE_HELP.setProperty("Admin.SrcRetrieve.desc",
                                "Retrieve sources from the repository ");
	// The keys for this table use the prefix "Admin" rather than a name like the field's.
	// "Admin.arg" holds the single subcommand SrcRetrieve, so every key here starts with
	// "Admin.SrcRetrieve".
	SRC_RETRIEVE_HELP.setProperty("Admin.SrcRetrieve.usage", 
                                "Admin SrcRetrieve -file path of file -app application name -idtype anchor | srcid");
	// Three option names: file, app and idtype. Each has a matching description key below.
	SRC_RETRIEVE_HELP.setProperty("Admin.SrcRetrieve.arg", "file app idtype");
	SRC_RETRIEVE_HELP.setProperty("Admin.SrcRetrieve.file.desc",
                                "Path of input configuration file");
	SRC_RETRIEVE_HELP.setProperty("Admin.SrcRetrieve.app.desc", 
                                "Application name");
	// idtype chooses between the two values shown in the usage, anchor or srcid, which decide
	// whether sources are found by anchor point or by source ID.
	SRC_RETRIEVE_HELP.setProperty("Admin.SrcRetrieve.idtype.desc", 
              "Parameter determines whether source ID is used or source anchor point is used.");

    }
}
