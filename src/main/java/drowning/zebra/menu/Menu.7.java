package drowning.zebra.menu;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.widget.Toast;

import drowning.zebra.bricks.Atlasmenu;
import drowning.zebra.bricks.Bricks;
import drowning.zebra.bricks.R;
import drowning.zebra.bricks.SoundManager;
import drowning.zebra.items.Items;
import java.util.ArrayList;

public class Menu {

  public static boolean initmusicmenu = false;

  static MediaPlayer mediap_menu;

  public static SoundManager soundm_menu;

  public static Anuncios anuncios;

  public static boolean initsoundmenu = false;

  private SharedPreferences preferences;

  public static int seekmusicmenu = 0;

  public static int vida = 0;

  public static int plata = 0;

  public static int plataWarrior = 0;

  public static Items items;

  public static int nivelmasaltoabierto = 13;

  public static boolean enpausa = false; 
  public static boolean showmsg = false;
  public static int VUELTAS_JUEGO;

  public static int nummsg = -1;
  public static int[] usearray;
  public void setSound(boolean b) {
    // The toast is posted to the UI thread because this setter may run off it. The preference is
    // then committed synchronously, and the static copy is updated.
    Bricks.activity.runOnUiThread(new Runnable() {

      public void run() {
        if (b) {
          Toast toast = Toast.makeText(Bricks.activity, "Sound ON", Toast.LENGTH_SHORT);
          toast.show();
        } else {
          Toast toast = Toast.makeText(Bricks.activity, "Sound OFF", Toast.LENGTH_SHORT);
          toast.show();
        }
      }
    });
    checkPreferences();
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("sound", b);
    sonido = b;
    editor.commit();
  }

  public static boolean sonido;

  public boolean isZeemote() {
    checkPreferences();
    return preferences.getBoolean("zee", false);
  }

  public static boolean zeemote;

  public void setZeemote(boolean b) {
    Bricks.activity.runOnUiThread(new Runnable() {

      public void run() {
        if (b) {
          Toast toast = Toast.makeText(Bricks.activity, "Zeemote ON, Switch On your zeemote controller", Toast.LENGTH_SHORT);
          toast.show();
        } else {
          Toast toast = Toast.makeText(Bricks.activity, "Zeemote OFF, Disconectting from zeemote controller", Toast.LENGTH_SHORT);
          toast.show();
        }
      }
    });
    checkPreferences();
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("zee", b);
    zeemote = b;
    editor.commit();
  }

  public boolean isParticles() {
    checkPreferences();
    return preferences.getBoolean("particl", true);
  }

  public static boolean particles;

  public void setParticles(boolean b) {
    Bricks.activity.runOnUiThread(new Runnable() {

      public void run() {
        if (b) {
          Toast toast = Toast.makeText(Bricks.activity, "Particles ON", Toast.LENGTH_SHORT);
          toast.show();
        } else {
          Toast toast = Toast.makeText(Bricks.activity, "Particles OFF", Toast.LENGTH_SHORT);
          toast.show();
        }
      }
    });

    checkPreferences();
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("particl", b);
    particles = b;
    editor.commit();
  }

  public boolean isBlood() {
    checkPreferences();
    return preferences.getBoolean("blood", true);
  }

  public static boolean blood;

  public void setBlood(boolean b) {
    Bricks.activity.runOnUiThread(new Runnable() {

      public void run() {
        if (b) {
          Toast toast = Toast.makeText(Bricks.activity, "Blood ON", Toast.LENGTH_SHORT);
          toast.show();
        } else {
          Toast toast = Toast.makeText(Bricks.activity, "Blood OFF", Toast.LENGTH_SHORT);
          toast.show();
        }
      }
    });

    checkPreferences();
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("blood", b);
    blood = b;
    editor.commit();
  }

  public boolean isLava() {
    checkPreferences();
    return preferences.getBoolean("lava", true);
  }

  public static boolean lava;

  public void setLava(boolean b) {
    Bricks.activity.runOnUiThread(new Runnable() {

      public void run() {
        if (b) {
          Toast toast = Toast.makeText(Bricks.activity, "Lava ON", Toast.LENGTH_SHORT);
          toast.show();
        } else {
          Toast toast = Toast.makeText(Bricks.activity, "Lava OFF", Toast.LENGTH_SHORT);
          toast.show();
        }
      }
    });
    checkPreferences();
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("lava", b);
    lava = b;
    editor.commit();
  }

  public void setLevelMax(int lev) {
    checkPreferences();
    SharedPreferences.Editor editor = preferences.edit();
    editor.putInt("levelmax", lev);
    editor.commit();
    // Reading back through getLevelMax keeps the static copy in line with the item 54 override.
    nivelmasaltoabierto = getLevelMax();
  }


  public boolean isMostrarPublicidad() {
    checkPreferences();
    return preferences.getBoolean("mospu", true);
  } 

  public void quitMostrarPublicidad() {
    // The toast and the write happen only on the first call; after that the flag is already false.
    if (isMostrarPublicidad()) {
      Bricks.activity.runOnUiThread(new Runnable() {

        public void run() {
          Toast toast = Toast.makeText(Bricks.activity, "Thanks, Now the advertisments are disabled.", Toast.LENGTH_SHORT);
          toast.show();
        }
      });

      checkPreferences();
      SharedPreferences.Editor editor = preferences.edit();
      editor.putBoolean("mospu", false);
      editor.commit();
    }
  }

  /**
   * An unset value defaults to 2. Owning item 54 always reports 24, whatever is stored.
   */
  public int getLevelMax() {
    checkPreferences();
    int def = 2;

    int dev = preferences.getInt("levelmax", def);
    if (getHadesOrb()) { 
      dev = 24;
    }
    return dev;
  }

  public static boolean musica;

  private static class FadeMusic extends Thread {
    float v = 0;

    public FadeMusic() {
    }

    @Override
    public void run() {
      while (v < 1.0) {
        try {
          Thread.sleep(400);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
        // stopMusic nulls the player, and this check ends the fade instead of touching a released
        // player.
        if (mediap_menu == null)
          break;
        mediap_menu.setVolume(v, v);
        v = v + 0.1f;
      }
    }
  }

  static FadeMusic fadeMusic;

  public static void initMusic() {
    // The flag makes repeated calls do nothing until stopMusic or stopSound clears it.
    if (!initmusicmenu) {
      if (musica) {
        // Any previous player is stopped and released before a new one replaces it.
        if (mediap_menu != null) {
          mediap_menu.stop();
          mediap_menu.release();
        }
        mediap_menu = MediaPlayer.create(Bricks.context, R.raw.menu);
        if (mediap_menu != null)
          mediap_menu.setLooping(true);
      }
      if (!initmusicmenu && mediap_menu != null && musica) {
        // Playback starts silent at the saved position. FadeMusic then raises the volume in 0.1
        // steps, one every 400 ms, so about four seconds in all.
        mediap_menu.setVolume(0, 0);
        mediap_menu.seekTo(seekmusicmenu);
        mediap_menu.start();
        fadeMusic = new FadeMusic();
        fadeMusic.start();
      }
      initmusicmenu = true;
    }
  }

  public static void stopMusic() {
    if (musica) {
      if (mediap_menu != null) {
        // The position is saved so the next initMusic resumes from here rather than from the
        // start.
        seekmusicmenu = mediap_menu.getCurrentPosition();
        mediap_menu.stop();
        mediap_menu.reset();
        mediap_menu.release();
        mediap_menu = null;
      }
      initmusicmenu = false;
    }
  }

  public static void stopSound() {
    initsoundmenu = false;
  }

  public static void initSound() {
    if (!initsoundmenu) {
      if (sonido) {
        soundm_menu = new SoundManager();
        soundm_menu.initSounds(Bricks.context);
        // Sound id 1 is the click played by HiloBotonPulsado.
        soundm_menu.addSound(1, R.raw.stone);
        soundm_menu.addSound(2, R.raw.baldo);
        soundm_menu.addSound(3, R.raw.fin);
      }
      initsoundmenu = true;
    }
  }

  /**
   * Owning item 52 raises base life from 100 to 125.
   */
  public static int getBaseLife() {
    for (int i = 0; i < items.invArray.length; i++) {
      if (items.invArray[i].getId() == 52) {
        return 100 + 25;
      }
    }
    return 100;
  }

  public boolean getRunicRing() {
    for (int i = 0; i < items.invArray.length; i++) {
      if (items.invArray[i].getId() == 53) {
        return true;
      }
    }
    return false;
  }

  public boolean getHadesOrb() {
    for (int i = 0; i < items.invArray.length; i++) {
      if (items.invArray[i].getId() == 54) {
        return true;
      }
    }
    return false;
  }



  /**
   * While paused, eating is limited to three by the persisted counter. At the limit, message 23 is
   * shown in the menu; outside the menu, false is returned. Every other path returns true.
   */
  public static boolean usaryVender(int numinv) {
    boolean b = true;
    if (enpausa) {
      if (Bricks.mMenu.getVecesComido() < 3) {
        Bricks.mMenu.setVecesComido(Bricks.mMenu.getVecesComido() + 1);
        usar(numinv);
        vender(numinv);
      } else { 
        if (Bricks.inmenu) {
          showmsg = true;
          nummsg = 23;
          botonpulsado = -1;
        } else {
          b = false;
        }
      }
    } else {
      usar(numinv);
      vender(numinv);
    }
    return b;
  }

  public static void usar(int numinv) {
    if (numinv != -1) {
      if (numinv < items.invArray.length) {
        // Only ids 39 to 44 are eaten. A -1 or an out-of-range index does nothing here.
        if (items.invArray[numinv].getId() == 39 || items.invArray[numinv].getId() == 40 || items.invArray[numinv].getId() == 41 || items.invArray[numinv].getId() == 42 || items.invArray[numinv].getId() == 43 || items.invArray[numinv].getId() == 44) {
          comer(items.invArray[numinv].getId());
        }
      }
    }
  }

  public void setVecesComido(int v) {
    checkPreferences();
    SharedPreferences.Editor editor = preferences.edit();
    editor.putInt("vecescomido", v);
    editor.commit();
  }

  public int getVecesComido() {
    checkPreferences();
    return preferences.getInt("vecescomido", 0);
  }


  public boolean isPrimeraVezComer() {
    checkPreferences();
    return preferences.getBoolean("ipvezcomido", true);
  }

  public void setPrimeraVezComer(boolean b) {
    checkPreferences();
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("ipvezcomido", b);
    editor.commit();
  }

  public static void comer(int i) {
    // Outside the menu the starting life is the warrior's current life. In the menu it is the last
    // stored vida. Message 23 shows only the first time.
    if (!Bricks.inmenu) { 
      if (Bricks.warrior != null) {
        vida = Bricks.warrior.getLife();
      }
    } else {
      if (Bricks.mMenu.isPrimeraVezComer()) {
        showmsg = true;
        nummsg = 23;
        botonpulsado = -1;
        Bricks.mMenu.setPrimeraVezComer(false);
      } else {
        botonpulsado = -1;
        showmsg = false;
      }
    }

    // Healing by id: 39 gives +5, 40 gives +10, 41 gives +15, 42 gives +25, 43 gives +50 and 44
    // gives +100. For example, life 80 eating id 42 gives 105.
    if (i == 39) {
      vida = vida + 5;
      Bricks.mMenu.setVida(vida);
    }
    if (i == 40) {
      vida = vida + 10;
      Bricks.mMenu.setVida(vida);
    }
    if (i == 41) {
      vida = vida + 15;
      Bricks.mMenu.setVida(vida);
    }
    if (i == 42) {
      vida = vida + 25;
      Bricks.mMenu.setVida(vida);
    }
    if (i == 43) {
      vida = vida + 50;
      Bricks.mMenu.setVida(vida);
    }
    if (i == 44) {
      vida = vida + 100;
      Bricks.mMenu.setVida(vida);
    }
    if (Bricks.warrior != null) {
      Bricks.warrior.setLife(vida);
    }
  }

  static int selinv;

  public static void vender(int numinv) {
    System.out.println("VENDER " + numinv);
    // This stays true only while the inventory arrays are being changed.
    moviendoinv = true;
    // A shorter inventory afterwards means the whole entry was removed, not just reduced. Only
    // then do the quick-use slots need remapping.
    int tamant = items.invArray.length;
    // numinv is used as an index without a range check here, so callers must pass a valid
    // inventory position.
    items.vender(items.invArray[numinv]);
    if (tamant > items.invArray.length) {
      int i;
      // Slots pointing at the removed index become -1 and slots above it shift down one. For
      // example, usearray {2,5,7} with 5 sold becomes {2,-1,6}.
      for (i = 0; i < usearray.length; i++) {
        if (usearray[i] == numinv) {
          usearray[i] = -1;
        }
      }
      for (i = 0; i < usearray.length; i++) {
        if (usearray[i] > numinv) {
          usearray[i] = usearray[i] - 1;
        }
      }
    }

    if (selinv == numinv) {
      selinv = -1;
    }

    // usearray must hold at least three entries; all three are written back on every call.
    Bricks.mMenu.setUse1(usearray[0]);
    Bricks.mMenu.setUse2(usearray[1]);
    Bricks.mMenu.setUse3(usearray[2]);

    moviendoinv = false;
  }

  public static void testPremio() {
    // A stored timestamp of 0 means none was ever set, so the first call stamps it and the one-day
    // window counts from then. In the test below, && binds tighter than ||, so the every-50th-game
    // branch ignores the timestamp. 86399999 ms is one day minus 1 ms.
    if (Bricks.mMenu.getTimestamp() == 0) {
      Bricks.mMenu.setTimestamp();
    }
    // daily reward every third game, or every 50th game regardless of time
    if ((Bricks.mMenu.getTimestamp() != 0) && (System.currentTimeMillis() > Bricks.mMenu.getTimestamp() + 86399999)
        && (Bricks.mMenu.getVecesJugado() % 3 == 0) && (Bricks.mMenu.getVecesJugado() != 0)
        || (Bricks.mMenu.getVecesJugado() % 50 == 0) && (Bricks.mMenu.getVecesJugado() != 0)) {
      showmsg = true;
      nummsg = 20;
      botonpulsado = -1;
      anuncios.showBanner();
      // The reward is 1000, doubled when the balance is still low. For example, 200 becomes 1200
      // and then 2200, but 600 becomes 1600 and stops there.
      plata = plata + 1000;
      if (plata < 1500)
        plata = plata + 1000;
      Bricks.mMenu.setPla(plata);
      Bricks.mMenu.setTimestamp();
    }
    // The play count is bumped after the test, so the test sees the count from before this game.
    // On the very first call that count is 0, which both branches exclude.
    Bricks.mMenu.setVecesJugado();
  }

  public void setVecesJugado() {
    checkPreferences();
    SharedPreferences.Editor editor = preferences.edit();
    editor.putInt("vecesjugado", getVecesJugado() + 1);
    editor.commit();
  }

  public int getVecesJugado() {
    checkPreferences();
    return preferences.getInt("vecesjugado", 0);
  }

  public void setTimestamp() {
    checkPreferences();
    SharedPreferences.Editor editor = preferences.edit();
    editor.putLong("timestamp", System.currentTimeMillis());
    editor.commit();
  }

  public long getTimestamp() {
    checkPreferences();
    return preferences.getLong("timestamp", 0);
  }

  public void incVueltasJuego() {
    checkPreferences();
    SharedPreferences.Editor editor = preferences.edit();
    editor.putInt("vujuego", getVueltasJuego() + 1);
    editor.commit();
  }

  public int getVueltasJuego() {
    checkPreferences();
    // An unset round count reads as 1.
    return preferences.getInt("vujuego", 1);
  }

  /**
   * Silver is earned only while enpausa is set. Playing the highest unlocked level pays life × 11,
   * and that check comes first, even for levels 1 to 3.
   */
  public static void checkEndGame() {
    if (enpausa) {
      if ((Bricks.mMenu.getLevelMax() == Bricks.nivel)) {
        plataWarrior = (Bricks.warrior.getLife()) * 11;
      } 
      else if ((Bricks.nivel == 1) || (Bricks.nivel == 2) || (Bricks.nivel == 3)) {
        plataWarrior = (Bricks.warrior.getLife()) * 4;
      } else {
        // For example, level 12 with life 50 gives 50 × (12/5 + 5) = 50 × 7 = 350, using integer
        // division.
        plataWarrior = (Bricks.warrior.getLife()) * ((Bricks.nivel / 5) + 5);
      }
      Bricks.mMenu.setPla(plata+plataWarrior);
      plata = Bricks.mMenu.getPla();
      Bricks.warrior.setSilver(plata);
      // Level 24 ends a round: the round counter goes up and the level max resets to 1. Otherwise
      // the next level unlocks only when the highest one was just played.
      if (Bricks.nivel == 24) {
        Bricks.mMenu.incVueltasJuego();
        VUELTAS_JUEGO = Bricks.mMenu.getVueltasJuego();
        showmsg = true;
        nummsg = 24;
        botonpulsado = -1;
        Bricks.mMenu.setLevelMax(1);
      } else {
        nummsg = 14;
        showmsg = true;
        botonpulsado = -1;
        if (Bricks.mMenu.getLevelMax() == Bricks.nivel) {
          Bricks.mMenu.setLevelMax(Bricks.nivel + 1);
        }
      }
    } else { 
      nummsg = 14;
      showmsg = true;
      botonpulsado = -1;
    }
  }

  public static void questionDownloadAll() {
  }


  private static class HiloBotonPulsado extends Thread {
    public HiloBotonPulsado() {
    }

    @Override
    public void run() {
      // click sound, except in menu 4 and while one of these messages is shown
      if ((nummenu != 4) && nummsg != 2 && nummsg != 11 && nummsg != 26 && nummsg != 12
          && nummsg != 14 && nummsg != 15 && nummsg != 17 && nummsg != 20
          && nummsg != 23 && nummsg != 24 && nummsg != 25 && sonido
          && soundm_menu != null) {
        soundm_menu.playSound(1);
      }

      try {
        Thread.sleep(300);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
      // After 300 ms the press counter and the thread reference are cleared, so a later press can
      // start a new thread.
      contbotonpulsado = 0;
      hiloBotonPulsado = null;
    }
  }

  static HiloBotonPulsado hiloBotonPulsado;
  public static int nummenu;
  public static int botonpulsado = 0;
  static int contbotonpulsado = 0;

  private static void doRegalos() {
    // Starting gifts are given only before the first counted game: shop items, 2500 silver and
    // level 1.
    if (Bricks.mMenu.getVecesJugado() == 0) {
      items.comprar(items.shopArray[1]);
      items.comprar(items.shopArray[1]);
      items.comprar(items.shopArray[2]);
      items.comprar(items.shopArray[5]);
      items.comprar(items.shopArray[5]);
      items.comprar(items.shopArray[5]);
      items.comprar(items.shopArray[5]);
      items.comprar(items.shopArray[5]);
      items.comprar(items.shopArray[5]);
      items.comprar(items.shopArray[5]);
      items.comprar(items.shopArray[5]);
      items.comprar(items.shopArray[5]);
      items.comprar(items.shopArray[5]);
      Bricks.mMenu.invtoString();
      Bricks.mMenu.setPla(2500);
      plata = Bricks.mMenu.getPla();
      nivelmasaltoabierto = 1;
      Bricks.mMenu.setLevelMax(1);
    }
  }

  public boolean isGFXHigh() {
    checkPreferences();
    return preferences.getBoolean("gfxh", true);
  }

  public static boolean gfxHigh;
  public static boolean estayaavisadogfxHigh;

  public void setGFXHigh(boolean b) {
    checkPreferences();
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("gfxh", b);
    gfxHigh = b;
    editor.commit();
  }

  public boolean isAvisedGFXHigh() {
    checkPreferences();
    return preferences.getBoolean("AvisedGFXHigh", false);
  }

  public void putAvisedGFXHigh() {
    checkPreferences();
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("AvisedGFXHigh", true);  
    estayaavisadogfxHigh = true; 
    editor.commit();
  }

  private boolean isInstallFromMarket() {
    String pname = Bricks.activity.getPackageName();
    PackageManager pm = Bricks.activity.getPackageManager();
    // This returns null when no installer is recorded, which counts as not from the market.
    String installPM = pm.getInstallerPackageName(pname);
    if (installPM != null && installPM.equals("com.google.android.feedback"))
      return true;
    else
      return false;
  }

  public static boolean moviendoinv = false;
  static ArrayList<Integer> cacheInt;
  public static boolean usarcache = true;

  public static class ArrayListCache extends ArrayList<Atlasmenu> {
    private static final long serialVersionUID = 1L; 
    boolean existe;

    @Override
    public Atlasmenu get(int index) { 
      if (usarcache) {
        try {
          existe = false;
          for (int i = 0; i < cacheInt.size(); i++) {
            if (cacheInt.get(i).intValue() == index) {
              existe = true;
            }
          }
          if (!existe) {
            cacheInt.add(new Integer(index));
          }
        } catch (Exception e) {
          System.out.println("EXCEPTION" + " e=" + e.toString());
        }
      }
      return super.get(index);
    } 
  }
}
