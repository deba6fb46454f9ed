package launcher;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Image;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.InsetsUIResource;

/**
 * Stands in for the applet viewer, which no current Java runs: starts one applet in a window.
 * Arguments: the applet's class name, then its parameters as name=value. As an applet tag does,
 * width and height size the applet; without them it keeps the size that its init() sets. Text
 * given to showStatus appears in a line under the applet.
 */
public class AppletLauncher implements AppletStub, AppletContext
{
  private final Map<String, String> params = new HashMap<String, String>();
  final JLabel status = new JLabel(" ");

  public static void main(final String[] args) throws Exception
  {
    if (args.length == 0)
    {
      System.err.println("usage: AppletLauncher AppletClass [name=value ...]");
      System.exit(2);
    }
    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
        launch(args);
      }
    });
  }

  /**
   * Creates the applet that args name, gives it this host, calls init(), puts it in a window and
   * calls start(). Returns the applet.
   */
  public static Applet launch(String... args)
  {
    AppletLauncher host = new AppletLauncher();
    for (int i = 1; i < args.length; i++)
    {
      int eq = args[i].indexOf('=');
      if (eq > 0)
        host.params.put(args[i].substring(0, eq).toLowerCase(), args[i].substring(eq + 1));
    }
    // This machine's fonts are wider than those the applets were laid out with: narrower button
    // margins keep each caption whole within the buttons' fixed bounds.
    UIManager.put("Button.margin", new InsetsUIResource(2, 1, 2, 1));
    Applet applet;
    try
    {
      applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
    }
    catch (ReflectiveOperationException e)
    {
      throw new IllegalArgumentException("cannot create applet " + args[0], e);
    }
    applet.setStub(host);
    applet.init();
    Dimension size = applet.getSize();
    if (host.params.containsKey("width"))
      size.width = Integer.parseInt(host.params.get("width"));
    if (host.params.containsKey("height"))
      size.height = Integer.parseInt(host.params.get("height"));
    applet.setPreferredSize(size);
    JFrame frame = new JFrame(args[0]);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.add(applet, BorderLayout.CENTER);
    frame.add(host.status, BorderLayout.SOUTH);
    frame.pack();
    frame.setVisible(true);
    applet.start();
    return applet;
  }

  public String getParameter(String name)
  {
    return params.get(name.toLowerCase());
  }

  public AppletContext getAppletContext()
  {
    return this;
  }

  public void showStatus(String text)
  {
    status.setText(text);
  }

  public boolean isActive()
  {
    return true;
  }

  public URL getDocumentBase()
  {
    return null;
  }

  public URL getCodeBase()
  {
    return null;
  }

  public void appletResize(int width, int height)
  {
  }

  public AudioClip getAudioClip(URL url)
  {
    return null;
  }

  public Image getImage(URL url)
  {
    return null;
  }

  public Applet getApplet(String name)
  {
    return null;
  }

  public Enumeration<Applet> getApplets()
  {
    return Collections.emptyEnumeration();
  }

  public void showDocument(URL url)
  {
  }

  public void showDocument(URL url, String target)
  {
  }

  public void setStream(String key, InputStream stream)
  {
  }

  public InputStream getStream(String key)
  {
    return null;
  }

  public Iterator<String> getStreamKeys()
  {
    return Collections.emptyIterator();
  }
}
