/*
 * Simulates and draws the player character: movement, jumping, knockback, life, coin pickup, a
 * charged attack and a rotating protection effect, rendered with OpenGL ES 1.x. refresh() is the
 * per-frame entry point; it ticks timers, then runs recibiendo, mover (which ends in moverY),
 * incAnim and cogerMonedas in that order. State is shared with static members of Bricks, Menu and
 * Collide: Bricks.xd is the horizontal step added to x each frame and recibe zeroes it,
 * Bricks.level holds the coins, and Menu.items decides jump power and combo availability. dibuja
 * and the effect drawers write the shared Bricks texture-coordinate buffers, and dibuja rewrites
 * them to the unflipped layout before returning.
 */
package drowning.zebra.bricks;

import drowning.zebra.menu.Menu;

import javax.microedition.khronos.opengles.GL10;

public class Warrior
{
	/**
	 * Set by moverY once y drops below -256, just before the 200-point fall damage is applied.
	 */
	boolean muriendocayendo=false;
		
	public int tamCirculos = 15;
	
	final int ESPERA=4;
	final int ESPERAAGACHADO=ESPERA*2;
	
	/**
	 * Protection time left in refreshes. While above zero, recibe ignores damage unless y is below
	 * -512, spike damage is skipped, setContpiedra is refused, and dibuja shows the rings,
	 * blinking during the last 20 frames.
	 */
	int contproteccion=0;
	/**
	 * Advances 5 degrees per refresh while protected and is pulled back by 360 once it passes 360,
	 * so it stays within 0..360.
	 */
	int anguloproteccion=0;
	
	/**
	 * Cleared on construction and whenever a jump ends in moverY.
	 */
	int contenemies=0;
	/**
	 * recibe sets it to 15, and recibiendo moves the warrior 2 units per refresh until it reaches
	 * zero, about 30 units of knockback in total.
	 */
	public int conthit=0;//contador de la posicion mientras es movido por el golpe
	/**
	 * Push direction handed to moverX2: 0 moves left, 1 moves right.
	 */
	int dirhit=0;
	/**
	 * Ten refreshes of immunity that start when knockback ends. With conthit this spaces accepted
	 * hits about 25 refreshes apart.
	 */
	int contnohit=0;
	/**
	 * Raised by firepoderoso; nothing in this class lowers it.
	 */
	public boolean borrarcombos=false;
	
	
	/**
	 * Each step_ counter counts refreshes and its anim_ partner advances one frame when the step
	 * reaches its limit: 5 when walking, 4 when stopped.
	 */
	int anim_andar=0;
	int anim_parar=0;
	int step_parar=0;
	int step_andar=0;
	
	int anim_matar1=0;
	int step_matar1=0;
	int anim_matar2=0;
	int step_matar2=0;
	int anim_matar3=0;
	int step_matar3=0;
	int anim_matar4=0;
	int step_matar4=0;
	int anim_matar5=0;
	int step_matar5=0;
	int anim_matarpoderoso=0;
	int step_matarpoderoso=0;
	/**
	 * Counted down by one each refresh until it reaches zero.
	 */
	public int espera_matar=0;
	/**
	 * Charge counter for the powerful attack. incpoderoso only grows it once it is already above
	 * zero.
	 */
	public int cont_poderoso=0;

	/**
	 * Five combo flags. combovacio tests whether all are clear, and mayorcombo returns the highest
	 * index that is set.
	 */
	boolean combo[]=new boolean[5];
	/**
	 * Overwritten every refresh: all five stay false except index 0, plus indexes 1 and 2 when
	 * item 49 is in the inventory.
	 */
	boolean combos_activos[]={true,true,true,false,false};
	
	int anim_matarsalto=0;
	int step_matarsalto=0;
	
	int anim_mataragachado=0;
	int step_mataragachado=0;

	/**
	 * Half-width of the body. Ground is sampled at x, x-grosor and x+grosor.
	 */
	int grosor=8;
	int altura=65;
	/**
	 * Petrification countdown. While nonzero, mover skips horizontal movement and jump is refused;
	 * the refresh that brings it to zero deals 10 damage.
	 */
	int contpiedra=0;
	
	/**
	 * Positive means falling, because moverY subtracts it from y. A jump makes it negative.
	 */
	float yspeed=0;
	
	/**
	 * With jump_power 6 and gravity 0.35, yspeed goes from -6 to 0 in about 17 refreshes, a rise
	 * of roughly 6*6/(2*0.35) ≈ 51 units.
	 */
	float	max_yspeed		= (float) 16;
	float	gravity			= (float) 0.35;
	float	jump_power		= (float) 6; 
	
	/**
	 * Values are sprite indexes, used by dibuja to pick a texture from Bricks.warriortextures and
	 * an entry in desfasesx/desfasesy.
	 */
	int[] dib_andar_sec = {1,2,3,4,5,6,7,8}; //secuencia 
    int[] dib_parado_sec = {0,13}; //secuencia 
 	int[] dib_morir_sec = {0}; //secuencia
 	int[] dib_saltar_sec = {9,10,11,12};
	boolean muerto=false;	
	int animmorir=0;
	int stepmorir=0;
	
	/**
	 * Per-sprite horizontal offset. dibuja halves it and adds or subtracts it depending on the
	 * facing direction.
	 */
	int[] desfasesx={0,-12,-8,-7,-10,-5,-4,-2,-7,-7,-4,-16,-14,-2,-24,1,-10,0,0,-5,-12,3,-1,0,0,0,2,-6,2,0,0,11,4,0,17,14,0,0,11,
			0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
	int[] desfasesy=new int[59];
	
	//la x,y del arma en cada sprite
	
	int[] xarma={-16,24,32,19,19,18,15,19,22,18,17,-51,-51,-5,19,25,26,25,23,12,2,
			-80,-36,-37,70,8,82,-51,67,80,-30,101,99,25,77,129,15,-18,122,36,45,105,117,-8,-33,-34,10,10,-1, 
			24,65,110,71,20,-1,-17,92,-18,71};
	int[] yarma={118,115,116,120,119,118,133,132,131,92,74, 
			124,136,145,97, 93,104,108,78,40,30, 
			51,76,86,6,111,17,72,101,50,99, 
			119,77,140,74,51, 
			141,96,57,104,113,79,81,128,121,121, 
			118,132,107,84,29, 
			4,157,183,107,147, 
			80,152,167};
	
	int[] angulo={-8,-44,-44,-35,-35,-35,0,-5,-7,-58,-58, 
			0, 0 ,26,-50,-50,-54,-54,-73,-110,-120,
			142,129,121,-112,-33,-109,115,-30,-85,118,
			-53,-87,-29,-99,-90, 
			25,115, -90,-54, -70,-90,-90,-40,0,0,-32,-31,-25,-33,-71,-90,-25,20,-25,42,-59,54,-25};
	
	//X,Y,Z de la figura pixel a pixel
	private float 	x;
	/**
	 * y grows upward: gravity increases yspeed and moverY subtracts it, and landing happens when y
	 * is at or below the ground height.
	 */
	private float 	y;
	private float z;
	
	//dir: 0 izquierda 1 derecha
	int 	direccion=0; 
	
	//Comienzo un salto
	private boolean 	jumping=false;
	/**
	 * Raised by firepoderoso and cleared whenever moverY finds the warrior on the ground.
	 */
	private boolean killing=false;
	
	private boolean agachado=false;
	
	/**
	 * Seeded from Menu at field initialisation and again in the constructor.
	 */
	int gold=Menu.oro;
	int silver=Menu.plata;

	/**
	 * Drain timer. It resets once it passes 10, so life drops by 1 every 11 refreshes outside the
	 * menu.
	 */
	int contpo=0;
	
	/**
	 * Starts at 365 minus 15 per getVueltasJuego, with a floor of 100.
	 */
	private int life;
	
	/**
	 * Ground heights under the centre and both edges. While parado, moverY keeps the old samples
	 * instead of taking new ones.
	 */
	float sueloycentro;
	float sueloyizq;
	float sueloydch;
	
	/**
	 * Highest of the three ground samples, used as the landing height.
	 */
	float mayory;
	
	/**
	 * parar sets it to 200, and incAnim counts it down and clears parado at zero.
	 */
	int cont_parado;
	boolean parado;
	
	//Detiene al heroe durante un tiempo
	public void parar()
	{
		// While parado, moverX does nothing and moverY stops resampling the ground, so the warrior
		// holds still for 200 refreshes.
		parado=true;
		cont_parado=200;
	}
	
	/**
	 * Faces right at spawn. Example: getVueltasJuego 3 gives life 365-45 = 320; 18 gives 95, which
	 * is raised to 100.
	 */
	Warrior(float x,float y,float z)
	{		
		//le pasamos la x e y inicial
		this.x=x;
		this.y=y;
		setZ(z);
		direccion=1;
		
		jumping=false; 
		killing=false; 
		
		contenemies=0;
		
		agachado=false;
		
		gold=Menu.oro;
		silver=Menu.plata;
				
		contpo=0;
		life=365-(Bricks.mMenu.getVueltasJuego()*15);
		if(life<100) life=100;
	}
	
	private boolean walking;
	
	/**
	 * The order matters: timers tick before knockback, knockback before walking, and coins are
	 * collected at the position reached after this frame's movement.
	 */
	public void refresh()
	{
		// Life drains only outside the menu. This path sets muerto only when life goes below zero;
		// when life ends at exactly zero, recibiendo sets muerto after knockback.
		if(!Bricks.inmenu)
		{
			contpo++;
			if(contpo>10)
			{
				contpo=0;
				life--;
			}
			if(life<0)
			{
				life=0;
				muerto=true;
			}
		}
		
		// Item 51 pairs with jump(): 6.5 plus the 1.5 extra gives the same total as 6 plus 2, so a
		// boosted extra jump is 8 either way.
		if(Menu.items.itemEnInventario(51))
			jump_power=6.5f;
		else
			jump_power=6;
		
		if(Menu.items.itemEnInventario(49))
		{
			combos_activos[0]=true;
			combos_activos[1]=true;
			combos_activos[2]=true;
			combos_activos[3]=false;
			combos_activos[4]=false;
		}
		else
		{
			combos_activos[0]=true;
			combos_activos[1]=false;
			combos_activos[2]=false;
			combos_activos[3]=false;
			combos_activos[4]=false;
		}
			
		
		incpoderoso();
		
		if(contproteccion>0)
		{
			contproteccion--;
			anguloproteccion+=5;
			if(anguloproteccion>360) anguloproteccion-=360;
		}
		
		if(contnohit>0) contnohit--;
		
		// Damage lands on the refresh the countdown reaches zero. recibe may still refuse it
		// because of protection or an active hit timer.
		if(contpiedra>0)
		{
			contpiedra--;
			if(contpiedra==0) recibe(10,0); //las piedras danian
		}
				
		if(espera_matar>0) espera_matar--;
		
		recibiendo();
		
		mover();
		
		incAnim();
		
		cogerMonedas();
	}
	
	/**
	 * Each coin within reach of golpeado, radius 8, is collected. It is removed by copying the
	 * last coin into its slot and shrinking ncoins; the loop then moves on, so the coin copied
	 * into slot i is tested on a later refresh.
	 */
	void cogerMonedas()
	{
		for(int i=0;i<Bricks.level.ncoins;i++)
		{
			// golpeado returns -9999 on a miss, so any result above -9998 is a hit.
			if(Bricks.warrior.golpeado(Bricks.level.coins[i].getX(), Bricks.level.coins[i].getY(), 8)>-9998)
			{
					if(Bricks.level.coins[i].isGold())
					{
						gold+=Bricks.level.coins[i].getValor();
					}
					else
					{
						// Only silver is also added to Menu.plataWarrior.
						silver+=Bricks.level.coins[i].getValor();
						//plata nueva
						
						Menu.plataWarrior+=Bricks.level.coins[i].getValor();
					}
					
					Bricks.level.coins[i].setX(Bricks.level.coins[Bricks.level.ncoins-1].getX());
					Bricks.level.coins[i].setY(Bricks.level.coins[Bricks.level.ncoins-1].getY());
					Bricks.level.coins[i].setZ(Bricks.level.coins[Bricks.level.ncoins-1].getZ());
					Bricks.level.coins[i].setValor(Bricks.level.coins[Bricks.level.ncoins-1].getValor());
					Bricks.level.coins[i].setGold(Bricks.level.coins[Bricks.level.ncoins-1].isGold());
					Bricks.level.coins[i].setTiempo(Bricks.level.coins[Bricks.level.ncoins-1].getTiempo());
					
					Bricks.level.ncoins--;					
			}
		}
		
	}
	
	/**
	 * Body height for the hit circles in golpeado: 40 crouched, 64 standing.
	 */
	public int altura()
	{
		return (agachado) ? 40 : 64;		
	}
		
	
	/**
	 * Advances frame counters: the jump-attack counter every 2 refreshes; the walk cycle every 5
	 * while Bricks.xd is nonzero, wrapping after 8 frames; and the stopped cycle every 4 while
	 * parado, which also counts down cont_parado.
	 */
	void incAnim()
	{
		/* when jump */
		if (jumping);
		
		/* and when killing while jumping */
		if (jumping && killing)
		{
			if(step_matarsalto==0 && anim_matarsalto==0)
			{
				boolean sonido=Menu.sonido;
			}
			step_matarsalto++;
			if(step_matarsalto>=2)
			{
				step_matarsalto=0;
				anim_matarsalto++;
			}
		}

		
		/* or when walking */
		if (Bricks.xd != 0)
		{
		    step_andar++;
		    if (step_andar>=5)
		    {
		    	step_andar=0;
		    	anim_andar++;
		    }
		    // A jump holds the walk cycle at its first frame.
		    if(jumping) anim_andar=0;
		    if(anim_andar>dib_andar_sec.length-1)
		    {
		    	anim_andar=0;
			}
		    
		    // walking is true only when moving horizontally and neither attacking, jumping nor
		    // crouched; dibujoActual uses it to choose the walk frames.
		    if(!killing && !jumping && !agachado)
		    	walking=true;
		    else walking=false;
		}
		else
		{
			walking=false;
		}
		
		if(parado)
		{
		    step_parar++;
		    if (step_parar>=4) {
		    	step_parar=0;
		    	anim_parar++;
		    }
		    if(anim_parar>dib_parado_sec.length-1)
		    {
		    	anim_parar=0;
			}
		    cont_parado--;
		    if(cont_parado<=0)
		    {
		    	cont_parado=0;
		    	parado=false;
		    }
		    			    		  
		}
		
				  
   }
		
	
	
	/**
	 * Walks by Bricks.xd unless dead or petrified, then applies vertical physics, updates z and
	 * checks for deadly ground. desfx probes one half-width ahead in the facing direction.
	 */
	void mover()
	{
		float desfx;
		
		if(direccion==1)
		    desfx=grosor;
		else
			desfx=-grosor;
		
				
		if(muerto || contpiedra!=0)
		{
			
		}
		else
		{
			
			// When the wall test at the probe exceeds x±8, or the ground there rises more than 8
			// above y, the warrior turns around for this refresh instead of moving. The 8-unit
			// step limit matches the one in moverX2.
			int desf=8;
			if(direccion==0) desf=-8;
			
			float cpared=Collide.calculaParedPlataforma(x+desfx+Bricks.xd,y);
			
			if(cpared>x+desf)
			{		
					if(direccion==0) direccion=1;
					else direccion=0;
			}	
			else if(Collide.calculaSuelo(x+desfx+Bricks.xd, y,false)>y+8)
			{
				
				if(direccion==0) direccion=1;
				else direccion=0;
			}
			else
			{
				// sindir is true, so the sign of Bricks.xd picks the side and dir is not
				// consulted.
				moverX(Bricks.xd,true,-1);
			}				
		}

		moverY();
		
		//calcula z
		z=Collide.calculaZ(x,y)-32;
		
		// Ground is sampled again after moverY, so the spike check uses this refresh's final
		// position.
		float sycentro=Collide.calculaSuelo(x,y,false);
		float syizq=Collide.calculaSuelo(x-grosor,y,false);
		float sydch=Collide.calculaSuelo(x+grosor,y,false);
		
		float smayory=Collide.mayory(sycentro,syizq,sydch);
		float smayoryx=Collide.mayoryx(x,sycentro,x-grosor,syizq,x+grosor,sydch);
		
		//recibe danio y salta si toca espinas
		if(Collide.sueloMata(smayoryx,smayory,true,true) && y<=smayory)
			if(contproteccion==0)
		{
			// The push goes against the facing direction: facing right (1) gives dir 0, a push
			// left. jump(true) then bounces the warrior, because moverY has already cleared
			// jumping on landing.
			recibe(10,1-direccion);
			jump(true);
		}								
	}
	
	
	/**
	 * Applies one knockback step per refresh. moverX2 can block a step where the ground is too
	 * high, and moverX skips it entirely while parado.
	 */
	void recibiendo()
	{
	    if(conthit>0)
	    {
			conthit--;			
			moverX(2,false,dirhit);
			
			// Death is decided only when knockback ends, so a lethal hit still plays out its full
			// push.
			if(conthit==0 && life<=0)
			{
			    muerto=true;
			    contproteccion=0;
			}
			if(conthit==0 && !muerto) contnohit=10;
	    }
	}
	 
	/**
	 * The ground flag passed to calculaSuelo here is true, unlike the other samples in this class.
	 */
	void moverY()
	{
		if(!parado)
		{
			sueloycentro=Collide.calculaSuelo(x,y,true);
			sueloyizq=Collide.calculaSuelo(x-grosor,y,true);
			sueloydch=Collide.calculaSuelo(x+grosor,y,true);
		}
		
		// Semi-implicit Euler: speed is updated first, then position, and falling speed is capped
		// at 16 units per refresh.
		yspeed+=gravity;
		if(yspeed > max_yspeed) yspeed = max_yspeed;
		y-=yspeed;
		
		mayory=Collide.mayory(sueloycentro,sueloyizq,sueloydch);
		
		// Landing snaps y onto the highest of the three ground samples and clears the jump and
		// attack; on the ground the attack that firepoderoso starts is cleared too. Being more
		// than 8 above ground counts as jumping even without a jump, so walking off a ledge blocks
		// jump() until landing.
		if(y<=mayory)
		{
			y=mayory;
		    yspeed = 0;
		    killing=false;
		    if(jumping)
		    {
		    	jumping=false;
		    	contenemies=0;
		    }
		}
		else if(y>mayory+8)
		{
			jumping=true;
		}
		
		// Below -512, recibe ignores protection, so a protected warrior still takes this damage
		// once it falls that far.
		if(y<-256)
		{
			muriendocayendo=true;
			recibe(200,0);
		}
		
	}
		
	/**
	 * Every branch of the scrollStop test calls moverX2 with the same arguments, so the only real
	 * gate here is parado.
	 */
	void moverX(float cant,boolean sindir,int dir)
	{	
		
		if(!parado)
		{
			if(Bricks.level.scrollStop!=0)
			{
				if(x>=Bricks.level.scrollStop)
					moverX2(cant,sindir,dir);
				else
					moverX2(cant,sindir,dir);
			}
			else
				moverX2(cant,sindir,dir);	
		}
	}

	/**
	 * Moves only if the ground at the edge sampled on the destination side is no more than 8 above
	 * y. Example: x=100, grosor 8, cant 2 to the right samples x=110; ground 9 above y blocks the
	 * move.
	 */
	void moverX2(float cant,boolean sindir,int dir)
	{	
			    
			    if(muerto)
				{
				}
				else
				{
				    float sycentro=Collide.calculaSuelo(x,y,false);
				    float syizq;
				    float sydch;
				    
				    // With sindir, cant is signed and shifts both edge samples. Without it, cant
				    // is a magnitude and direction comes from dir, or from direccion when dir is
				    // negative.
				    if(sindir)
				    {
				    	syizq=Collide.calculaSuelo(x-grosor+cant,y,false);
				    	sydch=Collide.calculaSuelo(x+grosor+cant,y,false);
				    }
				    else
				    {
				    	syizq=Collide.calculaSuelo(x-grosor-cant,y,false);
				    	sydch=Collide.calculaSuelo(x+grosor+cant,y,false);				    	
				    }
				    
					    if(sindir)
					    {
						    if(cant>0) if(sydch<=y+8) x=x+cant;
						    if(cant<0) if(syizq<=y+8) x=x+cant;
					    }
					    else
					    {
						    if(dir<0)
						    {
							    if(direccion==0) if(syizq<=y+8) x=x-cant;
							    if(direccion==1) if(sydch<=y+8) x=x+cant;
						
						
						    }
						    else
						    {
							    if(dir==0) if(syizq<=y+8) x=x-cant;
							    if(dir==1) if(sydch<=y+8) x=x+cant;
						    }
					    }
					 
					    
				}

	}
	
	//(x,y)  Punto central del enemigo
	public float golpeado(float xx,float yy,int radio)
	{
		float result;
		
		float pcx=x;
		//calcula y para cada circulo
		float pcy=y+altura()/2f;
		float pcy2=y+( (altura()*4f) /5f);
		float pcy3=y+( (altura()*1f) /5f);
		
		boolean r=Collide.collideCircle(xx,yy,8,pcx,pcy,radio);
												
		if(r)
		{
			result=pcy;				
		}
		else
		{			    		
		    r=Collide.collideCircle(xx,yy,8,pcx,pcy2,radio);
		    
		    if(r)
			{
							
		    	result=pcy2;
			}
		    else
		    {				    		
	    		r=Collide.collideCircle(xx,yy,8,pcx,pcy3,radio);
	    		
				if(r)
				{
							
					result=pcy3;
				}
				else
				{	
					result=-9999;
				}
			}
		}
		
		return result;
	}
	
	/**
	 * A hit is taken only when unprotected (or below -512), alive and outside both hit timers.
	 * Damage is truncated to int and not clamped; refresh clamps life at zero.
	 */
	public void recibe(float damage,int dir)
	{
		if((contproteccion==0 || y<-512) && !muerto && conthit==0 && contnohit==0)
		{
			life-=(int) damage;
			conthit=3*5;
			dirhit=dir;
			// Zeroing Bricks.xd stops the walk, so knockback alone moves the warrior.
			Bricks.xd=0;
		}
	}
	
	/**
	 * Charge grows one per refresh while standing, not jumping and with no combo flag set;
	 * anything else resets it to zero. Example: started at 1, it reaches 31 after 30 refreshes,
	 * and firepoderoso then fires.
	 */
	void incpoderoso()
	{
			
		if(cont_poderoso>0)
		{
			if(agachado==false && jumping==false && combovacio())
				cont_poderoso++;
			else
				cont_poderoso=0;
			
			firepoderoso();
		}
		
	}
	
	void firepoderoso()
	{
		if(cont_poderoso>30)
		{
			// The attack stays active until moverY finds the warrior on the ground and clears
			// killing.
			killing=true;
			poderoso=true;
			cont_poderoso=0;
			borrarcombos=true;
		}		
	}
	
	boolean combovacio()
	{
		for (int i = 0; i < 5; i++) {
			
			if(combo[i])
				return false;
		}
		
		return true;
	}
	
	/**
	 * Returns the highest set combo index, or -1 when none is set.
	 */
	int mayorcombo()
	{
		for (int i = 4; i >=0; i--) {
			
			if(combo[i])
				return i;
		}
		
		return -1;
	}
	
	private boolean poderoso;
	
		
	/**
	 * Only starts a jump from the ground, when alive and not petrified. The impulse is subtracted
	 * from yspeed rather than assigned, so any speed already present is kept.
	 */
	public void jump(boolean extrajump) 	
	{
		if(!muerto && contpiedra==0)
		{	
			if(!jumping) 
			{
				jumping=true;
				yspeed-=jump_power;
				
				if(extrajump) 
				  {									  
					    if(Menu.items.itemEnInventario(51))
					    	yspeed-=1.5;
					    else	  
					    	yspeed-=2;		    					  
				  }
				
			}			
		}
	}
	
	/**
	 * Crouching is allowed only when idle on the ground, and it restarts the walk cycle.
	 */
	public void down()
	{
		if(!agachado && !killing && !jumping)
		{
			agachado=true;
			anim_andar=0;
		}
	}
	
	public void up()
	{
		// Standing up is refused during an attack.
		if(agachado && !killing)
	    	agachado=false;
	}
	
	public int get_dib_andar_sec(int i)
	{
		return dib_andar_sec[i];		
	}
	
	/**
	 * Picks the sprite index. In the air the choice follows yspeed: below -0.8 rising (sprite 9
	 * right after a jump at -6), below 0.8 near the apex, below 4 falling, else falling fast.
	 * Otherwise walking uses the stopped or walk sequence, and every other case returns sprite 0.
	 */
	public int dibujoActual()
	{
		int i=0;
		
		if(jumping && !killing)
		{
			if(yspeed<-0.8) //el 0.8 por decimales
				i=dib_saltar_sec[0];
			else if(yspeed<0.8)
				i=dib_saltar_sec[1];
			else if(yspeed<4)
				i=dib_saltar_sec[2];
			else
				i=dib_saltar_sec[3];
		}
		else if(walking) {
			if(parado)
				i=dib_parado_sec[anim_parar];	
			else
				i=dib_andar_sec[anim_andar];
		}
		
		return i;
	}
	
	/**
	 * Draws a trail of three sprites, scaled 8, 12 and 16, at angles 40 and 20 degrees behind and
	 * at anguloproteccion+num*90, on a radius-26 circle in x-z around the body. Their height bobs
	 * around y+35 by ±18, with odd num in opposite phase.
	 */
	void dibujaProteccion(int num,boolean detras)
	{
		float xx=x+(FastMath.cosDeg((anguloproteccion-40+(num*90)))*26);
		float zz=z+(FastMath.sinDeg((anguloproteccion-40+(num*90)))*26);
		float yy;
		if(num==1 || num==3)
			yy=y+35+(FastMath.sinDeg((anguloproteccion+180-40+(num*90)))*18);
		else
			yy=y+35+(FastMath.sinDeg((anguloproteccion-40+(num*90)))*18);
		
		// && binds tighter than ||, so this draws only the sprites behind the body (zz<z) when
		// detras is true, and only those in front otherwise.
		if(detras && zz<z || !detras && zz>=z)
		{
			Bricks.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Bricks.efectostextures.get(119).texture[0]);
				        	      
	        Bricks.glmain.glPushMatrix();                 
	                           
	                            
	        Bricks.glmain.glTranslatef(xx,yy,zz);
	                                               
	        Bricks.glmain.glScalef(
	        		  8,
	        		  8,
	        		  1
					  );
	       
	        Bricks.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);   
			Bricks.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);	       
			Bricks.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Bricks.buffervertex);
			
			Bricks.resetCoordsAtlas(false);			
			Bricks.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Bricks.buffertexturedch);
												
		    Bricks.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Bricks.vertex_xyz.length/3);
			Bricks.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);		
			Bricks.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);     
	                       
	        Bricks.glmain.glPopMatrix();             
	        
	        Bricks.resetCoordsAtlas(false);
		}
		
		
		
		xx=x+(FastMath.cosDeg((anguloproteccion-20+(num*90)))*26);
		zz=z+(FastMath.sinDeg((anguloproteccion-20+(num*90)))*26);
		if(num==1 || num==3)
			yy=y+35+(FastMath.sinDeg((anguloproteccion-20+180+(num*90)))*18);
		else
			yy=y+35+(FastMath.sinDeg((anguloproteccion-20+(num*90)))*18);
		
		if(detras && zz<z || !detras && zz>=z)
		{
			Bricks.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Bricks.efectostextures.get(119).texture[0]);
				        	      
	        Bricks.glmain.glPushMatrix();                 
	                           
	                            
	        Bricks.glmain.glTranslatef(xx, yy, zz);
	                                               
	        Bricks.glmain.glScalef(
	        		             12,
	        		             12,
	        		             1
					  );
	       
	        Bricks.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);   
			Bricks.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);	       
			Bricks.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Bricks.buffervertex);
			
			Bricks.resetCoordsAtlas(false);
			
			Bricks.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Bricks.buffertexturedch);
												
		    Bricks.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Bricks.vertex_xyz.length/3);
			Bricks.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);		
			Bricks.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);     
	                       
	        Bricks.glmain.glPopMatrix();             
	        
	        Bricks.resetCoordsAtlas(false);
		}
			
		xx=x+(FastMath.cosDeg((anguloproteccion+(num*90)))*26);
		zz=z+(FastMath.sinDeg((anguloproteccion+(num*90)))*26);
		if(num==1 || num==3)
			yy=y+35+(FastMath.sinDeg((anguloproteccion+180+(num*90)))*18);
		else
			yy=y+35+(FastMath.sinDeg((anguloproteccion+(num*90)))*18);
		
		if(detras && zz<z || !detras && zz>=z)
		{
			Bricks.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Bricks.efectostextures.get(119).texture[0]);
				        	      
	        Bricks.glmain.glPushMatrix();                 
	                           
	                            
	        Bricks.glmain.glTranslatef(xx,yy,zz);
	                                               
	        Bricks.glmain.glScalef(
	        		             16,
	        		             16,
	        		             1
					  );
	       
	        Bricks.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);   
			Bricks.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);	       
			Bricks.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Bricks.buffervertex);
			
			Bricks.resetCoordsAtlas(false);
			
			Bricks.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Bricks.buffertexturedch);
													
		    Bricks.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Bricks.vertex_xyz.length/3);
			Bricks.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);		
			Bricks.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);     
	                       
	        Bricks.glmain.glPopMatrix();             
	        
	        Bricks.resetCoordsAtlas(false);
		}
		
	}
	
/**
 * Redraws the current sprite with color (0,0,1) under GL_MODULATE, 5 units higher, 1.3 times wider
 * and 1.1 times taller, then restores white so later draws are not tinted.
 */
void dibujaSombra(int numsprite)
{
	Bricks.glmain.glColor4f(0.0f, 0.0f, 1.0f, 1.0f);	
	Bricks.glmain.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE,              
				GL10.GL_MODULATE);
	Bricks.glmain.glPushMatrix();                 
		                            
		
		if(direccion==1)
		    Bricks.glmain.glTranslatef(x+(desfasesx[numsprite]/2f),y+5+(desfasesy[numsprite]/2f)+(Bricks.warriortextures.get(numsprite).getAlto()/4f),z);
		else
			Bricks.glmain.glTranslatef(x-(desfasesx[numsprite]/2f),y+5-(desfasesy[numsprite]/2f)+(Bricks.warriortextures.get(numsprite).getAlto()/4f),z);
		                                    
		Bricks.glmain.glScalef(
		  1.3f*(Bricks.warriortextures.get(numsprite).getAncho() / 2),
		  (Bricks.warriortextures.get(numsprite).getAlto() / 2)*1.1f,
		  1
					);
		
	    Bricks.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);   
		Bricks.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);	       
		Bricks.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Bricks.buffervertex);
					
		Bricks.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Bricks.buffertexturedch);
									
	    Bricks.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Bricks.vertex_xyz.length/3);
		Bricks.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);		
		Bricks.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);     
		                       
		Bricks.glmain.glPopMatrix();
		
		Bricks.glmain.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
}
	
	/**
	 * Draws the sprite for dibujoActual, mirrored when facing left by swapping u. The quad is
	 * placed with half the sprite's offsets plus a quarter of its height and scaled by half its
	 * size. The shared texture-coordinate buffer is then reset to the unflipped layout.
	 */
	void dibuja(GL10 glmain)
	{
		int numsprite=dibujoActual();
								
		float ui=0.0f;
		float vi=0.0f;
		float uf=1.0f;
		float vf=-0.98f;
		
		if(direccion==0)
		{
			ui=1;
			uf=0;
		}
		
		// Above 20 the rings always show; from 20 down they show only on even counts, so they
		// blink before protection ends.
		if(contproteccion>0 && ((contproteccion>20 || (contproteccion<=20 && (contproteccion % 2)==0))))
		{
			dibujaProteccion(0,true);
			dibujaProteccion(1,true);
			dibujaProteccion(2,true);
			dibujaProteccion(3,true);
		}
		
		Bricks.buffertexturedch.clear();
		Bricks.buffertexturedch.put(ui);Bricks.buffertexturedch.put(vi);
		Bricks.buffertexturedch.put(uf);Bricks.buffertexturedch.put(vi);
		Bricks.buffertexturedch.put(ui);Bricks.buffertexturedch.put(vf);
		Bricks.buffertexturedch.put(uf);Bricks.buffertexturedch.put(vf);
		Bricks.buffertexturedch.position(0);
	    
		glmain.glBindTexture(GL10.GL_TEXTURE_2D, Bricks.warriortextures.get(numsprite).texture[0]);
		
		glmain.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		glmain.glPushMatrix();                 
	                        
		if(direccion==1)
		    glmain.glTranslatef(x+(desfasesx[numsprite]/2f),y+(desfasesy[numsprite]/2f)+(Bricks.warriortextures.get(numsprite).getAlto()/4f),z);
		else
			glmain.glTranslatef(x-(desfasesx[numsprite]/2f),y-(desfasesy[numsprite]/2f)+(Bricks.warriortextures.get(numsprite).getAlto()/4f),z);
		                                    
		glmain.glScalef(
		  (Bricks.warriortextures.get(numsprite).getAncho() / 2),
		  Bricks.warriortextures.get(numsprite).getAlto() / 2,
		  1
					);
		
	    glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);   
		glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);	       
		glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Bricks.buffervertex);
					
		glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Bricks.buffertexturedch);
									
	    glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Bricks.vertex_xyz.length/3);
		glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);		
		glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);     
		                       
		glmain.glPopMatrix(); 
		
		glmain.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		ui=0.0f;
		vi=0.0f;
		uf=1.0f;
		vf=-1.0f;
		
		Bricks.buffertexturedch.clear();
		Bricks.buffertexturedch.put(ui);Bricks.buffertexturedch.put(vi);
		Bricks.buffertexturedch.put(uf);Bricks.buffertexturedch.put(vi);
		Bricks.buffertexturedch.put(ui);Bricks.buffertexturedch.put(vf);
		Bricks.buffertexturedch.put(uf);Bricks.buffertexturedch.put(vf);
		Bricks.buffertexturedch.position(0);
		
				
	}
	
	/**
	 * Maps the weapon in the first used inventory slot to an effects texture index: 13, 18, 19→1;
	 * 16, 17→2; 14, 15→3; 20 to 24→4; any other id→0.
	 */
	int numEfecto()
	{
		int i=0;
		
		int arma=Menu.items.invArray[Menu.usearray[0]].getId();
		
		switch(arma)
		{
			//daga
		case 13: case 18: case 19:
			i=1;
			break;
			//puche
		case 14: case 15:
			i=3;
			break;
			//latigo
		case 16: case 17: //hacha bumerang
			i=2;
			break;
			
			//antorcha
		case 20: case 21: case 22: case 23: //rayo
		case 24: //hacha milagrosa
			i=4;
			break;
		}		
		return i;
	}
	
	/**
	 * Draws the effects texture stretched over four given corners at the warrior's z. Points 1 and
	 * 2 get v=1 and points 3 and 4 get v=0, in triangle-strip order. Clamping stops the texture
	 * from wrapping at the edges.
	 */
	void dibujaEfecto(float x1,float y1,float x2,float y2,float x3,float y3,float x4,float y4)
	{
		
				
		float ax=0.0f;
		float ay=1.0f;
		float bx=1.0f;
		float by=1.0f;
		float cx=0.0f;
		float cy=0.0f;
		float dx=1.0f;
		float dy=0.0f;
		
	    Bricks.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Bricks.efectostextures.get(numEfecto()).texture[0]);
	        
	    Bricks.glmain.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S,GL10.GL_CLAMP_TO_EDGE);
	    Bricks.glmain.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T,GL10.GL_CLAMP_TO_EDGE);
		        
	    float px1,py1,pz1;
	    float px2,py2,pz2;
	    float px3,py3,pz3;
	    float px4,py4,pz4;
	    
	    px1=x1;py1=y1;pz1=z;
	    px2=x2;py2=y2;pz2=z;
	    px3=x3;py3=y3; pz3=z;
	    px4=x4;py4=y4;pz4=z;
	    
	    Bricks.buffertextureblock.clear();
		Bricks.buffertextureblock.put(ax);Bricks.buffertextureblock.put(ay);           
		Bricks.buffertextureblock.put(bx);Bricks.buffertextureblock.put(by);         
		Bricks.buffertextureblock.put(cx);Bricks.buffertextureblock.put(cy);            
		Bricks.buffertextureblock.put(dx);Bricks.buffertextureblock.put(dy);               
		Bricks.buffertextureblock.position(0);
		
		Bricks.buffervertex2.clear();
		Bricks.buffervertex2.put(px1);Bricks.buffervertex2.put(py1);Bricks.buffervertex2.put(pz1);
		Bricks.buffervertex2.put(px2);Bricks.buffervertex2.put(py2);Bricks.buffervertex2.put(pz2);
		Bricks.buffervertex2.put(px3);Bricks.buffervertex2.put(py3);Bricks.buffervertex2.put(pz3);
		Bricks.buffervertex2.put(px4);Bricks.buffervertex2.put(py4);Bricks.buffervertex2.put(pz4);		
		Bricks.buffervertex2.position(0);
		
		Bricks.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);   
		Bricks.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);	       

		Bricks.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Bricks.buffervertex2);
		Bricks.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Bricks.buffertextureblock);
								
	    Bricks.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Bricks.vertex_xyz.length/3);
	    Bricks.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);		
		Bricks.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
				
	}
	
	public float getX()
	{
		return x;
	}
	
	public void setX(float x)
	{
		this.x=x;
	}
	
	public float getY()
	{
		return y;
	}
	
	public void setY(float y)
	{
		this.y=y;
	}
	
	public boolean isJumping()
	{
		return jumping;
	}
	
	public boolean isKilling()
	{
		return killing;
	}
	
	public void setJumping(boolean jump)
	{
		this.jumping=jump;
	}
	
	public int getDireccion()
	{
		return direccion;
	}
	
	public void setDireccion(int dir)
	{
		this.direccion=dir;
	}
	
	public boolean isAgachado()
	{
		return agachado;
	}
	
	public void setAgachado(boolean ag)
	{
		this.agachado=ag;
	}

	public void setZ(float z) {
		this.z = z;
	}

	public float getZ() {
		return z;
	}

	public int getGrosor()
	{
		return grosor;
	}
	
	public void setGrosor(int i)
	{
		grosor=i;
	}
	
	public void setLife(int i)
	{
		this.life=i;
	}
	
	public int getLife()
	{
		return life;
	}
	
	public int getGold()
	{
		return gold;
	}
	
	public int getSilver()
	{
		return silver;
	}
	
	public void setGold(int i)
	{
		this.gold=i;
	}
	
	public void setSilver(int i)
	{
		this.silver=i;
	}
	
	public int getContpiedra()
	{
		return contpiedra;
	}
	
	public void setContpiedra(int i)
	{
		// Ignored while already petrified or protected, so the countdown can neither be restarted
		// nor stacked.
		if(contpiedra==0 && contproteccion==0) this.contpiedra=i;
	}
	
}
