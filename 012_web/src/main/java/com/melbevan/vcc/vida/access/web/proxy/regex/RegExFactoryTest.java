package com.melbevan.vcc.vida.access.web.proxy.regex;

/**
 * A test class to validate we obtain and use a working instance of the
 * RegExProxy factory.
 */
public class RegExFactoryTest
{
    /**
     * Runs the factory provided method and validates a RegExProxy is returned.
     *
     * @throws ClassNotFoundException
     *      The implementation was not found
     */
    public static void main(String[] args)
    throws ClassNotFoundException
    {
        try
        {
            RegExProxy proxy = RegExFactory.getInstance();
            System.out.println(
                "Implementing class: " + proxy.getClass().getName());

            // In Java source "\\w+" is the pattern \w+, one or more word characters, so "test"
            // should match.
            if (proxy.match("test", "\\w+"))
            {
                System.out.println("Match method working.");
            }
            else
            {
                System.out.println("Sorry, match is not working! :(");
            }

            String original =
                new String(
                    "Testing ReplaceAll, .* * with \\ and \\\\ and " +
                    "some.\\");
            System.out.println("Original: " + original);
            // The Java literal "\\\\" is the two-character pattern \\, which matches one literal
            // backslash; each is replaced by a slash.
            System.out.println(
                "Modified: " + proxy.replaceAll(original, "\\\\", "/"));
            System.out.println(
                "Modified: " + proxy.replaceAll(original, "\\\\", "\\\\"));
            // Pattern \* matches a literal asterisk; the replacement is given as the characters
            // \.* and shows how the replacement text is handled.
            System.out.println(
                "Modified: " + proxy.replaceAll(original, "\\*", "\\.*"));
        }
        catch (Exception e)
        {
            // Any failure, including a bad pattern, is only printed, so main exits normally.
            System.out.println("Error occured: " + e.getMessage());
        }
    }
}
